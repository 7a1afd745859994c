package functions;

/** Kotlin's Function0 (a callback without arguments) under a readable name: the same as mf.a_2. */
public interface Action extends mf.a_2, core.FunctionBase {
}
