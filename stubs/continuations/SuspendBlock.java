package continuations;

/**
 * Kotlin's SuspendLambda under the sheet files' readable name: the same as coroutines.SuspendLambda,
 * whose bodies here write create(value, coroutines.ScopeInfo); the create the machinery calls hands
 * on to it.
 */
public abstract class SuspendBlock extends coroutines.SuspendLambda implements coroutines.ScopeInfo {
    protected SuspendBlock(int arity, coroutines.ScopeInfo completion) {
        super(arity, completion);
    }

    public abstract coroutines.ScopeInfo create(Object value, coroutines.ScopeInfo completion);

    @Override
    public ScopeInfo create(Object value, ScopeInfo completion) {
        return create(value, coroutines.ScopeInfo.of(completion));
    }
}
