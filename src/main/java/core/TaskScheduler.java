package core;

public class TaskScheduler {
    public static ScheduledTask create() {
        return new ScheduledTask();
    }
}
