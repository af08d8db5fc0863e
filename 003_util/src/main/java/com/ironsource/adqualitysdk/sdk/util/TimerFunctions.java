/*
 * Script-facing timer commands: each turns its argument list into a BaseTask with buildTimerTask
 * and passes it to the matching ListenerRegistry call, with pause and reset also passing a delay
 * read by getDelay. The first argument is either a ready task or a script function. A function is
 * wrapped so the task calls it with the request and scope of the command that built it. Each
 * command returns null to the script.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

/**
 * Timer commands that hand tasks to the listener registry.
 */
public final class TimerFunctions
    extends BaseCommand
{

    /**
     * Read only by unscrambleString, which XORs each of these into every output char.
     */
    private static long delayMillis = 0L;
    private static int timerId = -727503175;
    private static char timerUnit = '\0';

    /**
     * Argument layout: [task, ...] uses the task as is, [function, list] calls the function with
     * that list, and [function, delay, list] takes the list from index 2. For example, [f, 1000,
     * [a, b]] gives a task running f with a and b. Any exception while reading the arguments is
     * logged under the scope's tag and gives null.
     */
    public BaseTask buildTimerTask(final BridgeContext scope, final List<Object> arg, Request frame) {
        BaseTask eventTask = null;
        try {
            if (hasArgOfType(arg, 0, BaseTask.class)) {
                eventTask = getArg(arg, 0, BaseTask.class);
            } else {
                UnitFunction target = getArg(arg, 0, UnitFunction.class);
                List<Object> timerArgs;
                if(arg.size()>2) {
                    timerArgs = getListArg(arg, 2);
                }
                else {
                    timerArgs = getListArg(arg, 1);
                }
                // A new task is made on every call, so two commands naming the same function yield
                // distinct task objects.
                eventTask = new BaseTask() {
                    @Override
                    public void execute() {
                        target.invoke(frame, scope, timerArgs);
                    }
                };
            }
        } catch (Exception e) {
            ErrorLogger.log(scope.getTag(),
                    unscrambleString((char) (30232 + TextUtils.indexOf("", "", 0)), "\0\0\0\0", "", "",
                            View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e);
            return null;
        }

        return eventTask;
    }

    public Object cancelTimer(BridgeContext scope, final List<Object> arg, Request frame) {
        ListenerRegistry.cancel(buildTimerTask(scope, arg, frame));
        return null;
    }

    public Object startTimer(BridgeContext scope, final List<Object> arg, Request frame) {
        ListenerRegistry.start(buildTimerTask(scope, arg, frame));
        return null;
    }

    public Object pauseTimer(BridgeContext scope, final List<Object> arg, Request frame) {
        ListenerRegistry.pause(buildTimerTask(scope, arg, frame), getDelay(arg));
        return null;
    }

    public Object resumeTimer(BridgeContext scope, final List<Object> arg, Request frame) {
        ListenerRegistry.resume(buildTimerTask(scope, arg, frame));
        return null;
    }

    public Object stopTimer(BridgeContext scope, final List<Object> arg, Request frame) {
        ListenerRegistry.stop(buildTimerTask(scope, arg, frame));
        return null;
    }

    public Object resetTimer(BridgeContext scope, final List<Object> arg, Request frame) {
        ListenerRegistry.reset(buildTimerTask(scope, arg, frame), getDelay(arg));
        return null;
    }

    /**
     * The delay is taken from index 1 when that is an Integer, else from index 2 when present,
     * else it is 0. So [t, 500] gives 500, [f, [a], 300] gives 300, and [f, [a]] gives 0.
     */
    private static long getDelay(List<Object> arg) {
        long delay = 0L;
        if (arg.size() > 1) {
            if (hasArgOfType(arg, 1, Integer.class)) {
                delay = getArg(arg, 1, Integer.class);
            } else if (arg.size() > 2) {
                delay = getArg(arg, 2, Integer.class);
            }
        }
        return delay;
    }

    // Decodes an obfuscated string with a rolling four-char key.
    private static String unscrambleString(char ix, String k, String th, String tr, int is) {
        char o[] = k.toCharArray();
        char s[] = th.toCharArray();
        char vb[] = tr.toCharArray();
        String r = "";
        char[] stringArray;
        // The loop index and temporary are static fields of CharCipher, so the whole pass holds
        // CharCipher.lock to keep concurrent decodes apart.
        synchronized (CharCipher.lock) {
            char[] seed = s.clone();
            char[] keys = o.clone();
            seed[0] = (char) (seed[0] ^ ix);
            keys[2] = (char) (keys[2] + is);
            stringArray = new char[vb.length];
            for (CharCipher.index = 0; CharCipher.index < stringArray.length; CharCipher.index++) {
                int f = (CharCipher.index + 2) % 4;
                int s2 = (CharCipher.index + 3) % 4;
                CharCipher.temp = (char) ((seed[CharCipher.index % 4] * 32718 + keys[f]) % 65535);
                keys[s2] = (char) ((seed[s2] * 32718 + keys[f]) / 65535);
                seed[s2] = CharCipher.temp;
                char res = (char) (vb[CharCipher.index] ^ seed[s2]);
                res = (char) (res ^ delayMillis);
                res = (char) (res ^ (timerId));
                res = (char) (res ^ timerUnit);
                stringArray[CharCipher.index] = res;
            }
        }

        r = new String(stringArray);
        return r;
    }
}
