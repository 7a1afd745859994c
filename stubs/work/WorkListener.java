package work;

import androidx.annotation.Nullable;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.model.WorkGenerationalId;

/** WorkManager's `ExecutionListener`, told the id of the work that ran (nullable, as the code hands it). */
public interface WorkListener extends ExecutionListener {
    @Override
    void onExecuted(@Nullable WorkGenerationalId id, boolean needsReschedule);
}
