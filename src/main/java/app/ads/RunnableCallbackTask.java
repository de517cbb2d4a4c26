package app.ads;

public interface RunnableCallbackTask extends TaskCallback, Runnable
{
}

/** The callback side of a RunnableCallbackTask; declares nothing. */
interface TaskCallback {
}
