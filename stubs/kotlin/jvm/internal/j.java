package kotlin.jvm.internal;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under its generated name; hands on to it.
 */
public class j extends FunctionReferenceImpl {
    public j(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /** A bound reference, in the argument order the code passes. */
    public j(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
