package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.account.AccountMapper;
import app.form.Form;
import app.logging.Logger;
import app.options.Options;
import app.render.Renderer;
import app.settings.Settings;
import app.state.AccountState;
import app.styles.Styles;
import app.theme.Theme;
import app.theme.ThemeConfig;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for one of four composable calls. The constructor sets the variant, and each
 * variant fills the shared fields with different types.
 */
public final class ComposeLambdaInvoker implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    /**
     * The type depends on the variant. It is a Function0 in variants 0 to 2 and Styles in variant
     * 3, and invoke casts it to match.
     */
    public final Object action;
    public final Function function;
    public final int number;

    public ComposeLambdaInvoker(boolean flag, Theme theme, ThemeConfig themeConfig, G0.b_2 content, Modifier modifier, Styles styles, G0.b_2 trailingContent, int number) {
        this.variant = 3;
        this.flag = flag;
        this.first = theme;
        this.second = themeConfig;
        this.third = content;
        this.fourth = modifier;
        this.action = styles;
        this.function = trailingContent;
        this.number = number;
    }

    public ComposeLambdaInvoker(String firstText, String secondText, String thirdText, String fourthText, boolean flag, Function0 action, Function0 function, int number) {
        this.variant = 0;
        this.first = firstText;
        this.second = secondText;
        this.third = thirdText;
        this.fourth = fourthText;
        this.flag = flag;
        this.action = action;
        this.function = function;
        this.number = number;
    }

    /**
     * The changed argument is dropped. number here is a plain argument passed through to
     * AccountMapper, not a flags value.
     */
    public ComposeLambdaInvoker(AccountState accountState, Form form, Options options, boolean flag, int number, Function0 action, Function1 callback, Function0 function, int changed) {
        this.variant = 2;
        this.first = accountState;
        this.second = form;
        this.third = options;
        this.flag = flag;
        this.number = number;
        this.action = action;
        this.fourth = callback;
        this.function = function;
    }

    public ComposeLambdaInvoker(Settings settings, Function0 action, Function0 function, Function1 callback, Function1 callback2, Function0 action2, boolean flag, int number) {
        this.variant = 1;
        this.first = settings;
        this.action = action;
        this.function = function;
        this.second = callback;
        this.third = callback2;
        this.fourth = action2;
        this.flag = flag;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // The casts follow the field layout set by the constructor for the variant. Changing the
        // order of those assignments breaks these casts.
        switch (this.variant) {
            case 0: {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                String firstText = (String) this.first;
                String secondText = (String) this.second;
                String thirdText = (String) this.third;
                String fourthText = (String) this.fourth;
                boolean flag = this.flag;
                Function0 action = (Function0) this.action;
                Function0 action2 = (Function0) this.function;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                com.bumptech.glide.c_2.k(firstText, secondText, thirdText, fourthText, flag, action, action2, composer, flags);
                break;
            }
            case 1: {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                Settings settings = (Settings) this.first;
                Function0 action = (Function0) this.action;
                Function0 action2 = (Function0) this.function;
                Function1 callback = (Function1) this.second;
                Function1 callback2 = (Function1) this.third;
                Function0 action3 = (Function0) this.fourth;
                boolean flag = this.flag;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                Renderer.renderAll(settings, action, action2, callback, callback2, action3, flag, composer, flags);
                break;
            }
            case 2: {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                AccountState accountState = (AccountState) this.first;
                Form form = (Form) this.second;
                Options options = (Options) this.third;
                boolean flag = this.flag;
                int number = this.number;
                // This branch uses a fixed U(9) instead of number | 1, because number in this
                // variant is a plain argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(9);
                Function0 action = (Function0) this.action;
                Function1 callback = (Function1) this.fourth;
                Function0 action2 = (Function0) this.function;
                AccountMapper.map(accountState, form, options, flag, number, action, callback, action2, composer, flags);
                break;
            }
            default: {
                y0.o_2 composer = (y0.o_2) composerValue;
                ((Integer) changedValue).intValue();
                Theme theme = (Theme) this.first;
                ThemeConfig themeConfig = (ThemeConfig) this.second;
                G0.b_2 content = (G0.b_2) this.third;
                Modifier modifier = (Modifier) this.fourth;
                boolean flag = this.flag;
                G0.b_2 trailingContent = (G0.b_2) this.function;
                Styles styles = (Styles) this.action;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.number | 1);
                Logger.log(flag, theme, themeConfig, content, modifier, styles, trailingContent, composer, flags);
                break;
            }
        }
        // Every variant returns Unit, whatever the callee does.
        return Unit.INSTANCE;
    }
}
