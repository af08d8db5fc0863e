/*
 * Exercises the SDK's script interpreter with functions written as JSON node trees. Small helpers
 * build the node arrays, function() stores each unit function as [parameters, body], and scope()
 * hands the unit to a CampaignManager, which registers a BridgeContext under the unit's name.
 * call() looks a function up on that context and invokes it, while other tests go through
 * dispatch, builtin names or the event sender. A failing script is logged under the script tag and
 * its call returns null, so tests read ShadowLog for the cause. The later tests start
 * AdQualityEventSender and load configs through SdkConfig to show scripts reaching started
 * networks.
 */
package com.ironsource.adqualitysdk.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Scripts as the configuration carries them: a unit's functions, each [parameters, body] with the
 * body built node by node. The hidden JSON keys are emptied, so they are all "".
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {
    /**
     * A public field read by FieldAccess, and a private one read through the reflection builtin.
     */
    public static class Box {
        public int count = 7;
        private String label = "seven";
    }

    /**
     * Function definitions by name, filled by function() and wrapped into the unit's config by
     * scope().
     */
    private JSONObject functions;
    /**
     * Set by scope() so tests can dispatch through the manager that built the scripts.
     */
    private CampaignManager manager;

    @Before
    public void setUp() {
        functions = new JSONObject();
        // Cleared so the first log under the script tag is this test's own first failure.
        ShadowLog.clear();
    }

    /**
     * One node: its type name followed by its operands, as a JSON array.
     */
    private static JSONArray n(Object... parts) {
        return new JSONArray(Arrays.asList(parts));
    }

    private static JSONArray c(Object value) {
        return n("ConstantExpression", value);
    }

    /**
     * A variable, used both for reads and as an assignment target.
     */
    private static JSONArray v(String name) {
        return n("ErrorInfo", name);
    }

    /**
     * The assignment is wrapped in a Wrapper2 node so it can sit in a statement list.
     */
    private static JSONArray set(String name, JSONArray value) {
        return n("Wrapper2", n("Assignment", v(name), value));
    }

    private void function(String name, JSONArray parameters, JSONArray... statements) throws Exception {
        // The body is a ChoiceNode holding the statement list; the pair [parameters, body] goes
        // under the function's name.
        functions.put(name, new JSONObject().put("", n(parameters, n("ChoiceNode", n((Object[]) statements)))));
    }

    /** The unit's scripts as CampaignManager builds them: one scope, registered under the unit's name. */
    private BridgeContext scope() throws Exception {
        // One unit named unit, whose config object holds the functions.
        final Map<String, AdUnitConfig> units = Collections.singletonMap("unit", new AdUnitConfig("", "unit", new JSONObject().put("", functions)));
        // Collects what the manager registers, so the scope can be read back by the unit's name.
        final Storage storage = new Storage(null);
        // Only getStorage and getAdUnits return data; the other settings are null, and building
        // scripts gets by without them.
        manager = new CampaignManager(RuntimeEnvironment.getApplication(), new AppSettings() {
            public SdkConfig getSession() { return null; }
            public Storage getStorage() { return storage; }
            public Map<String, AdUnitConfig> getAdUnits() { return units; }
            public String getAppKey() { return null; }
            public String getUserId() { return null; }
            public String getAdId() { return null; }
            public String getServerUrl() { return null; }
            public String getPackageName() { return null; }
            public String buildUrl(String token) { return null; }
        }, null, new CommandRouter("script"), new Adapter(null) {
            public boolean isEnabled() { return true; }
        });
        // refresh builds each unit's scripts and registers them in the storage.
        manager.refresh();
        return (BridgeContext) storage.getEntries().get("unit");
    }

    private Object call(String name, Object... args) throws Exception {
        BridgeContext scope = scope();
        // The method info found on the scope's descriptor is invoked with the owner context, the
        // scope and the arguments; getValue unwraps the result.
        return scope.getDescriptor().findMethodInfo(name).invoke(BridgeContext.getOwnerContext(scope), scope, Arrays.asList(args)).getValue();
    }

    private static JSONArray returns(JSONArray value) {
        // A return statement.
        return n("FlagWrapper", value);
    }

    @Test
    public void scriptRunsLoopsBranchesAssignmentsAndFieldAccess() throws Exception {
        // sum = 0; for (i = 0; i < n; i++) { if (i % 2 == 0) continue; sum = sum + i; if (sum > 10) break; }
        // return sum + box.count;
        function("loop", n("n", "box"),
                set("sum", c(0)),
                n("WhileNode", n("Assignment", v("i"), c(0)), n("NegativeCheck", v("i"), v("n")), n("IncrementOperation", v("i")),
                        n("ChoiceNode", n(
                                n("ConditionalNode", n("EqualityCheck", n("ModuloOperator", v("i"), c(2)), c(0)), n("PassNode"), null),
                                set("sum", n("AddExpression", v("sum"), v("i"))),
                                n("ConditionalNode", n("PositiveCheck", v("sum"), c(10)), n("ExitNode"), null)))),
                returns(n("AddExpression", v("sum"), n("FieldAccess", v("box"), "count"))));

        // 1 + 3 + 5 + 7 passes 10 and stops the loop.
        assertEquals(23, call("loop", 10, new Box()));
    }

    @Test
    public void builtInFunctionsAreCalledByName() throws Exception {
        BridgeContext scope = scope();
        JSONObject json = new JSONObject().put("a", 1);

        // setJson keeps the object in the scope, and getJsonFrom with no arguments returns that
        // same object.
        scope.invoke(scope, "setJson", Collections.<Object>singletonList(json), null, null);

        assertEquals(json, scope.invoke(scope, "getJsonFrom", Collections.emptyList(), null, null));
        // toChar turns the int code 65 into the char A.
        assertEquals('A', scope.invoke(scope, "toChar", Collections.<Object>singletonList(65), null, null));
        // No dispatcher: no values, as fetchValue gives null.
        assertEquals(Collections.emptyList(), scope.invoke(scope, "fetchValues", Arrays.<Object>asList("x", null, null), null, null));
    }

    @Test
    public void scriptCallsBuiltInsByName() throws Exception {
        // return [toChar(65), getAdTypeName(1)];
        function("calls", n(), returns(n("ExpressionList", n(
                n("CallExpression", null, "toChar", n("ExpressionList", n(c(65)))),
                n("CallExpression", null, "getAdTypeName", n("ExpressionList", n(c(1))))))));

        // Both builtins are reached by name from a CallExpression with no target; getAdTypeName
        // maps 1 to interstitial.
        assertEquals(Arrays.asList('A', "interstitial"), call("calls"));
    }

    @Test
    public void scriptReadsAPrivateFieldThroughTheReflectionBuiltIn() throws Exception {
        // getString reads the named field by reflection, which works even though label is private.
        function("label", n("box"), returns(n("CallExpression", null, "getString", n("ExpressionList", n(v("box"), c("label"))))));

        assertEquals("seven", call("label", new Box()));
    }

    private static void idle() {
        // Each round idles the worker and then the main looper, so work one posts to the other
        // gets to run.
        for (int i = 0; i < 5; i++) {
            shadowOf(TaskExecutor.getWorker().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void configLoadedAfterTheNetworksStartedRunsInTheirCampaignsAndSentEventsReachIt() throws Exception {
        function("hello", n("who"), n("Wrapper2", n("CallExpression", null, "logDebug", n("ExpressionList", n(n("AddExpression", c("hello "), v("who")))))));
        // An empty config first, so no unit scripts exist while the networks start.
        SdkConfig.getInstance().onConfigLoaded(new JSONObject());
        // No init listener is needed for this test.
        final AdQualityEventSender owner = new AdQualityEventSender(null);
        // The program starts the event sender on the SDK's worker thread.
        TaskExecutor.execute(new BaseTask() {
            @Override
            public void execute() {
                AdQualityEventSender.startInternal(owner, RuntimeEnvironment.getApplication());
            }
        });
        idle();
        // The unit arrives only after the sender has started, so the running campaigns have to
        // pick it up.
        SdkConfig.getInstance().onConfigLoaded(new JSONObject().put("", new JSONObject().put("unit", new JSONObject().put("", functions))));
        idle();

        // As a script's forwardEvent and the revenue report do: each started network's campaign gets it.
        owner.send("hello", Collections.<Object>singletonList("unit"));
        idle();

        // The last line under this tag is the output of the hello function run with its argument.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("");
        // The empty config keeps the unit's functions out of later tests that read SdkConfig.
        SdkConfig.getInstance().onConfigLoaded(new JSONObject());
        assertEquals("hello unit", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void aConfigAppliedWhileANetworkStartsBuildsItsScriptsOnce() throws Exception {
        function("hello", n("who"), n("Wrapper2", n("CallExpression", null, "logDebug", n("ExpressionList", n(n("AddExpression", c("hello "), v("who")))))));
        SdkConfig.getInstance().onConfigLoaded(new JSONObject());
        AdQualityEventSender owner = new AdQualityEventSender(null);
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch gate = new CountDownLatch(1);
        // The network's campaign is registered and its start queued; the worker waits there while the config arrives.
        AdQualityEventSender.startComponents(owner, RuntimeEnvironment.getApplication(), DetectorRegistry.getAvailableComponents(), new BaseTask() {
            @Override
            public void execute() throws Exception {
                // started tells the test the worker is inside this task, and gate keeps it there
                // until the config has been applied.
                started.countDown();
                gate.await(5, TimeUnit.SECONDS);
            }
        });
        assertTrue(started.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        SdkConfig.getInstance().onConfigLoaded(new JSONObject().put("", new JSONObject().put("unit", new JSONObject().put("", functions))));
        // applyConfig runs on the test thread while the worker is still blocked, ahead of the
        // queued network start that also builds the scripts.
        AdQualityEventSender.applyConfig(owner, SdkConfig.getInstance().getConfig());
        gate.countDown();
        idle();

        owner.send("hello", Collections.<Object>singletonList("once"));
        idle();

        SdkConfig.getInstance().onConfigLoaded(new JSONObject());
        // A count of one shows the hello event ran a single copy of the unit's scripts.
        assertEquals(1, ShadowLog.getLogsForTag("").stream().filter(log -> "hello once".equals(log.msg)).count());
    }

    @Test
    public void failingScriptIsReportedWithItsFrameAndTheNextCallRuns() throws Exception {
        // Statements are numbered from 1, so the failing return is statement 2, the number the log
        // message carries.
        function("fails", n(), set("x", c(1)), returns(n("DivisionOperation", c(1), c(0))));
        function("works", n(), returns(c(2)));
        scope();

        // dispatch logs the failure under the script tag instead of throwing, so the next dispatch
        // still runs.
        manager.dispatch("fails", Collections.emptyList());
        manager.dispatch("works", Collections.emptyList());

        ShadowLog.LogItem item = ShadowLog.getLogsForTag("script").get(0);
        // The logged throwable wraps the arithmetic error as its cause.
        assertTrue(item.throwable instanceof ResponseException);
        assertTrue(item.throwable.getCause() instanceof ArithmeticException);
        // The script frame: the unit, the function and, as line, the statement that failed.
        assertTrue(item.msg.contains("unit" + "script" + "fails" + "unit" + 2));
        assertEquals(2, call("works"));
    }

    @Test
    public void operatorsComputeAsTheirNodesNestAndPromoteTypes() throws Exception {
        function("math", n(),
                set("a", n("AddExpression", c(1), n("MultiplyOperator", c(2), c(3)))),
                set("b", n("MultiplyOperator", n("UnaryExpression", n("AddExpression", c(1), c(2))), c(3))),
                returns(n("ExpressionList", n(v("a"), v("b"),
                        n("DivisionOperation", c(7), c(2)), n("DivisionOperation", c(7.5), c(2)),
                        n("SubtractOperator", c(5000000000L), c(1)), n("AddExpression", c("a"), c(1)),
                        n("PositiveCheck", c("10"), c("9")), n("PositiveCheck", c("b"), c("a")),
                        n("EqualityOperator", c("x"), c("x")), n("AndExpression2", NullExpression(), c("or")),
                        n("AndExpression", c(0), n("DivisionOperation", c(1), c(0))), n("NotExpression", c(""))))));

        // a = 1 + 2 * 3 = 7 and b = (1 + 2) * 3 = 9; int division 7 / 2 gives 3, double gives
        // 3.75, long subtraction stays long, a string plus an int concatenates, and the 0 operand
        // of AndExpression means 1 / 0 is never evaluated, or the call would have failed and
        // returned null.
        assertEquals(Arrays.asList(7, 9, 3, 3.75, 4999999999L, "a1", true, true, false, "or", false, true), call("math"));
    }

    private static JSONArray NullExpression() {
        return n("NullExpression");
    }

    @Test
    public void returnInsideLoopLeavesTheFunctionAndFalseConditionSkipsTheBody() throws Exception {
        // Null init and update with a constant true condition: the return in the body ends the
        // function on the first pass.
        function("first", n(),
                n("WhileNode", null, c(true), null, n("ChoiceNode", n(returns(c("out"))))),
                returns(c("after")));
        // A false condition skips the body before its first run.
        function("never", n(),
                n("WhileNode", null, c(false), null, n("ChoiceNode", n(returns(c("body"))))),
                returns(c("after")));

        assertEquals("out", call("first"));
        assertEquals("after", call("never"));
    }

    @Test
    public void missingVariableIsNullAndUsingItInArithmeticIsReported() throws Exception {
        function("read", n(), returns(v("missing")));
        function("use", n(), returns(n("AddExpression", v("missing"), c(1))));

        // Reading an unset variable gives null; adding 1 to it throws NullPointerException, which
        // is logged, and the call returns null.
        assertNull(call("read"));
        assertNull(call("use"));
        assertTrue(ShadowLog.getLogsForTag("script").get(0).throwable.getCause() instanceof NullPointerException);
    }

    @Test
    public void divisionByZeroFailsForIntegersOnly() throws Exception {
        function("div", n("x"), returns(n("DivisionOperation", v("x"), c(0))));
        // try { return x / 0; } catch (e) { return e; }
        function("caught", n("x"), n("FallbackHandler", n("ChoiceNode", n(returns(n("DivisionOperation", v("x"), c(0))))),
                n("ChoiceNode", n(returns(v("e")))), v("e")));

        // Double division by zero gives infinity without error.
        assertEquals(Double.POSITIVE_INFINITY, call("div", 1.0));
        // The FallbackHandler catches the integer division's ArithmeticException into e, so
        // nothing is logged.
        assertTrue(call("caught", 1) instanceof ArithmeticException);
        assertTrue(ShadowLog.getLogsForTag("script").isEmpty());
        // Uncaught, the integer case is logged and the call returns null.
        assertNull(call("div", 1));
        assertTrue(ShadowLog.getLogsForTag("script").get(0).throwable.getCause() instanceof ArithmeticException);
    }

    @Test
    public void wrongArgumentsFailTheBuiltInAndMissingOnesAreNull() throws Exception {
        function("pair", n("a", "b"), returns(n("ExpressionList", n(v("a"), v("b")))));
        BridgeContext scope = scope();

        try {
            // A builtin given an argument of the wrong type throws IllegalStateException wrapping
            // the ClassCastException.
            scope.invoke(scope, "toChar", Collections.<Object>singletonList("A"), null, null);
            throw new AssertionError();
        } catch (IllegalStateException e) {
            assertTrue(e.getCause() instanceof ClassCastException);
        }
        // A function called with fewer arguments gets null for the parameters left over.
        assertEquals(Arrays.asList(1, null), call("pair", 1));
    }
}
