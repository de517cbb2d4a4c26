/*
 * A Runnable whose run just calls the subclass's execute. It also carries an int state, 0 until
 * setState changes it, and a controller reference; run uses neither.
 */
package app.ads;

public abstract class ScheduledTask implements Runnable
{
    public TaskController controller;
    public int state = 0;

    public final void setState(int state)
    {
        this.state = state;
    }

    public final int getState()
    {
        return this.state;
    }

    @Override
    public void run()
    {
        execute();
    }

    public abstract void execute();

    /** What controls the task; declares nothing. */
    public interface TaskController {
    }
}
