package start;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        if (result.wasSuccessful() && System.getProperty("start.next") != null) {
            System.exit(runAgain(System.getProperty("start.next")));
        }
        // The SDK's thread keeps running, so the run ends here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The app's next start is a new process, as on a device: the same run in a new JVM with args. */
    private static int runAgain(String args) {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add(Start.class.getName());
        command.addAll(Arrays.asList(args.split(" ")));
        try {
            return new ProcessBuilder(command).inheritIO().start().waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }
}
