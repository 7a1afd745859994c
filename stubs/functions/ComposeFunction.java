package functions;

/** Kotlin's Function2 under a readable name: the same as mf.e_2. */
public interface ComposeFunction extends mf.e_2, core.FunctionBase {
}
