// Stand-in for the push SDK's background task contract.
package tasks;

public interface BackgroundTask {
    void execute();
}
