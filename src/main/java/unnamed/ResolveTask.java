package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class ResolveTask implements RequestProcessor {

    public final BackendHandler backend;

    public final int firstValue;

    public final int secondValue;

    public ResolveTask(BackendHandler backendHandler, int i, int i2) {
        this.backend = backendHandler;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Object processRequest(Completer completer) {
        BackendHandler backendHandler = this.backend;
        backendHandler.getClass();
        ProcessTask processTask = new ProcessTask(this.firstValue, this.secondValue, completer);
        backendHandler.execute(new DispatchTask5(backendHandler, 25, processTask), new TaskRunnable2(24, completer));
        return "";
    }
}
