package app.ads;

public interface RunnableCallbackTask extends TaskCallback, Runnable
{
}
