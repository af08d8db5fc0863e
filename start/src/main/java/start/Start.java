package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs StartRun, the Unity host's part under Robolectric, with the command line's arguments
 * (key=value words, see StartRun).
 */
public class Start {
    public static void main(String[] args) {
        System.setProperty("start.args", String.join(" ", args));
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The SDK's thread keeps running, so the run ends here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
