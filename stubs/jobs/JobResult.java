// Stand-in for the push SDK's job result (a type only: nothing in the app builds one).
package jobs;

public class JobResult {
}
