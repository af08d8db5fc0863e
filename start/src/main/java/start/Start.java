package start;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs StartRun, the Unity host's part under Robolectric, with the command line's arguments
 * (key=value words, see StartRun).
 */
public class Start {
    public static void main(String[] args) throws Exception {
        for (String word : args) {
            if (word.startsWith("networks=") && System.getProperty("start.networks") == null) {
                System.exit(runWithNetworks(word.substring("networks=".length()), args));
            }
        }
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
    private static int runAgain(String args) throws Exception {
        return relaunch(null, System.getProperty("java.class.path"), Arrays.asList(args.split(" ")));
    }

    /** The start in a new JVM with this one's options and option (when given), classpath and args. */
    private static int relaunch(String option, String classpath, List<String> args) throws Exception {
        List<String> command = new ArrayList<>();
        command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        if (option != null) {
            command.add(option);
        }
        command.addAll(Arrays.asList("-cp", classpath, Start.class.getName()));
        command.addAll(args);
        return new ProcessBuilder(command).inheritIO().start().waitFor();
    }

    /**
     * networks=com.yandex,com.ogury: runs the start again with only those ad networks' stand-ins (their
     * package roots) among the stand-ins on the classpath; the host's own (server, com.unity3d.player) stay.
     */
    private static int runWithNetworks(String networks, String[] args) throws Exception {
        List<String> shown = new ArrayList<>(Arrays.asList("server/", "com/unity3d/player/"));
        for (String root : networks.split(",")) {
            shown.add(root.replace('.', '/') + "/");
        }
        Path copy = Files.createTempDirectory("stand-ins");
        List<String> classpath = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Paths.get(entry);
            if (Files.exists(root.resolve("server/SdkServer.class"))) {
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                        String name = root.relativize(file).toString().replace(File.separatorChar, '/');
                        if (shown.stream().anyMatch(name::startsWith)) {
                            Files.createDirectories(copy.resolve(name).getParent());
                            Files.copy(file, copy.resolve(name));
                        }
                    }
                }
                entry = copy.toString();
            }
            classpath.add(entry);
        }
        return relaunch("-Dstart.networks=" + networks, String.join(File.pathSeparator, classpath), Arrays.asList(args));
    }
}
