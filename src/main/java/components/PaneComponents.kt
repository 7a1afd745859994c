package components

import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import sheet.parseHtml
import ui.FinancialConnectionsTheme
import ui.LoadingContent
import ui.LoadingSpinner

/** A text given as it is, or by its string resource (HTML: its links are clickable). */
sealed class TextResource {
    /**
     * The CharSequence is kept as it is, so spans it carries, such as URL spans, become links.
     */
    class Text(val value: CharSequence) : TextResource()

    /**
     * The resource is read and parsed as HTML on each composition that resolves it.
     */
    class StringId(val id: Int) : TextResource()
}

/**
 * This is composable because stringResource reads the current configuration's resources.
 */
@Composable
fun TextResource.toText(): CharSequence = when (this) {
    is TextResource.Text -> value
    is TextResource.StringId -> parseHtml(stringResource(id))
}

/** The kinds of annotated span a text styles: its clickable links. */
enum class StringAnnotation { CLICKABLE }

/** The text with its URL spans as links: each takes its annotation style, and a click hands its URL on. */
fun CharSequence.toAnnotatedString(linkStyle: SpanStyle?, onClick: (String) -> Unit): AnnotatedString = buildAnnotatedString {
    // The plain text goes in first, so the span offsets from the Spanned index directly into it.
    append(this@toAnnotatedString.toString())
    // A CharSequence without spans, such as a plain String, returns with no links.
    val spanned = this@toAnnotatedString as? Spanned ?: return@buildAnnotatedString
    // Every URL span in the whole text is taken, and overlapping spans each add their own link.
    for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
        // Each link hands its own URL to onClick, not the text under it.
        addLink(
            LinkAnnotation.Clickable(span.url, TextLinkStyles(linkStyle)) { onClick(span.url) },
            spanned.getSpanStart(span),
            spanned.getSpanEnd(span)
        )
    }
}

@Composable
fun AnnotatedText(
    text: TextResource,
    onClickableTextClick: (String) -> Unit,
    defaultStyle: TextStyle,
    annotationStyles: Map<StringAnnotation, SpanStyle>? = null,
    modifier: Modifier = Modifier,
) {
    // The brand colour applies only to the fallback style. A CLICKABLE style that is passed in is
    // used unchanged.
    val linkStyle = annotationStyles?.get(StringAnnotation.CLICKABLE) ?: FinancialConnectionsTheme.typography.link.toSpanStyle()
        .copy(color = FinancialConnectionsTheme.colors.textBrand)
    // The text is resolved and annotated again on each recomposition.
    BasicText(text.toText().toAnnotatedString(linkStyle, onClickableTextClick), modifier, defaultStyle)
}

/** A modal sheet's body: its content in a column on the surface colour, rounded at the top in a modal. */
@Composable
fun BottomSheetContent(contentPadding: PaddingValues, inModal: Boolean, content: @Composable ColumnScope.() -> Unit) {
    // Outside a modal the corners are square.
    val shape = if (inModal) RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp) else RoundedCornerShape(0.dp)
    // Padding comes after background, so the surface colour also fills the padded area.
    Column(
        Modifier.fillMaxWidth().background(FinancialConnectionsTheme.colors.backgroundSurface, shape).padding(contentPadding),
        content = content
    )
}

/** The primary button: its label, or a spinner while loading; it takes clicks only when enabled and not loading. */
@Composable
fun FinancialConnectionsButton(
    onClick: () -> Unit,
    modifier: Modifier,
    loading: Boolean,
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = FinancialConnectionsTheme.colors
    Row(
        modifier
            .background(if (enabled) colors.textBrand else colors.textSecondary, RoundedCornerShape(12.dp))
            .clickable(enabled = enabled && !loading, role = Role.Button, onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While loading, content is not composed at all. The spinner takes its place, and the row
        // keeps its padding.
        if (loading) LoadingSpinner(Modifier.size(16.dp)) else content()
    }
}

/** An outlined one-line field: leading icon, the text (or the placeholder while empty), trailing icon. */
@Composable
fun FinancialConnectionsOutlinedTextField(
    value: String,
    enabled: Boolean,
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    readOnly: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.border(1.dp, FinancialConnectionsTheme.colors.textSecondary, RoundedCornerShape(8.dp)),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = FinancialConnectionsTheme.typography.bodyStandard,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        decorationBox = { field ->
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                leadingIcon?.invoke()
                // Weight gives the field all the width the two icons leave.
                Box(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    // The placeholder is drawn first, under the field, and only while the value is
                    // empty; the first character hides it.
                    if (value.isEmpty()) placeholder?.invoke()
                    field()
                }
                trailingIcon?.invoke()
            }
        }
    )
}

/** An institution's icon: a plain rounded tile, darker when the institution has an icon of its own. */
@Composable
fun InstitutionIcon(url: String?) {
    // Only null gives the light tile. The URL's content is never read here.
    Box(Modifier.size(36.dp).background(if (url != null) Color.DarkGray else Color.LightGray, RoundedCornerShape(6.dp)))
}

/** An icon on a tinted tile of the shape given. */
@Composable
fun ShapedIcon(painter: Painter, shape: Shape, contentDescription: String?) {
    // The tint overrides the painter's own colours; the icon is centred on the 40dp tile.
    Box(Modifier.size(40.dp).background(Color(0xFFE8E6FF), shape), contentAlignment = Alignment.Center) {
        Icon(painter = painter, contentDescription = contentDescription, tint = FinancialConnectionsTheme.colors.textBrand)
    }
}

/**
 * A pane: its body as a list (a spinner in its place while loading), the footer below it. In a
 * modal the pane wraps its content; otherwise it fills the screen.
 */
@Composable
fun PaneLayout(
    loading: Boolean = false,
    inModal: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp),
    lazyListState: LazyListState,
    footer: (@Composable () -> Unit)? = null,
    body: LazyListScope.() -> Unit,
) {
    // In a modal the height wraps the content, so the sheet is only as tall as the pane.
    Column(if (inModal) Modifier.fillMaxWidth() else Modifier.fillMaxSize()) {
        if (loading) {
            // With a weight that does not fill, the body takes no more than it needs, and never
            // more than the footer leaves, so the footer stays on screen.
            Box(Modifier.weight(1f, fill = false)) { LoadingContent() }
        } else {
            // The list state is hoisted to the caller, so the scroll position survives a switch to
            // loading and back.
            LazyColumn(Modifier.weight(1f, fill = false), lazyListState, contentPadding, verticalArrangement = verticalArrangement, content = body)
        }
        if (footer != null) {
            // The footer has its own 24dp padding on all sides, apart from contentPadding.
            Box(Modifier.padding(24.dp)) { footer() }
        }
    }
}
