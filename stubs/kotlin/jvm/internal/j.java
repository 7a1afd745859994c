package kotlin.jvm.internal;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its generated name; hands on to it.
 */
public class j extends FunctionReferenceImpl {
    public j(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
