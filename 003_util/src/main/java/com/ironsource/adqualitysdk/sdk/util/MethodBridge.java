package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

/**
 * Bridges method-related commands.
 */
public final class MethodBridge
        extends BaseCommand
{
    
    public MethodBridge() {}

    public static List<Object> collectMethodArgs(final List<Object> args) {
        Class descriptor = null;
        Object target = null;
        Callback filter = null;

        switch (args.size()) {

            case 2:
                if (args.get(0) instanceof Class) {
                    descriptor = getArg(args, 0, Class.class);
                } else {
                    target = getArg(args, 0, Object.class);
                    if (target != null) {
                        descriptor = target.getClass();
                    }
                }
                filter = getArg(args, 1, Callback.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    descriptor = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof Callback) {
                        filter = getArg(args, 1, Callback.class);
                    } else {
                        target = getArg(args, 1, Object.class);
                        filter = getArg(args, 2, Callback.class);
                    }
                } else {
                    target = getArg(args, 0, Object.class);
                    descriptor = target.getClass();

                    filter = getArg(args, 1, Callback.class);
                }
                break;
            default:
                break;
        }

        return ReflectionManager.getInstance().getReflection().collect(descriptor, target, filter);
    }

    public static Dispatcher.Descriptor buildDescriptor(final List<Object> args) {
        return new Dispatcher.Descriptor(getArg(args, 0, List.class), getArg(args, 1, Integer.class));
    }

    public static Object invokeMethod(final List<Object> args) {
        Class descriptor = null;
        Object target = null;
        Callback handler = null;
        Object arg = null;

        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    descriptor = getArg(args, 0, Class.class);
                } else {
                    target = getArg(args, 0, Object.class);
                    if (target != null) {
                        descriptor = target.getClass();
                    }
                }
                handler = getArg(args, 1, Callback.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    descriptor = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof Callback) {
                        handler = getArg(args, 1, Callback.class);
                        arg = getArg(args, 2, Object.class);
                    } else {
                        target = getArg(args, 1, Object.class);
                        handler = getArg(args, 2, Callback.class);
                    }
                } else {
                    target = getArg(args, 0, Object.class);
                    descriptor = target.getClass();

                    handler = getArg(args, 1, Callback.class);
                    arg = getArg(args, 2, Object.class);
                }
                break;
            case 4:
                descriptor = getArg(args, 0, Class.class);
                target = getArg(args, 1, Object.class);
                handler = getArg(args, 2, Callback.class);
                arg = getArg(args, 3, Object.class);
                break;
            default:
                break;
        }

        return ReflectionManager.getInstance().getReflection().invoke(descriptor, target, handler, arg);
    }

    public static String formatWith(final List<Object> args) {
        Object tmpl = getArg(args, 0, Object.class);
        List<Object> params = getArg(args, 1, List.class);
        int flags = getArg(args, 2, Integer.class);

        return ReflectionManager.getInstance().getReflection().format(tmpl, params, flags);
    }

    public final <T> Result<T> fetchOne(final Request adapter, final BridgeContext parent, final List<Object> args) {
        Object resource = getArg(args, 0, Object.class);
        Dispatcher descriptor = getArg(args, 1, Dispatcher.class);
        List<Object> arg = getListArg(args, 2);

        if (descriptor != null) {
            Task msgWrapper = descriptor.createTask(new Dispatcher.Call(descriptor, adapter, parent) {
                @Override
                protected void perform(Signal message) {
                    message.reply(invokeMethod(arg));
                }
            });
            return ReflectionManager.getInstance().getReflection().fetchOne(resource, msgWrapper);
        }

        return null;
    }

    public final Object fetchValue(final Request adapter, final BridgeContext parent, final List<Object> args) {
        Result result = fetchOne(adapter, parent, args);
        if (result != null) {
            return result.get();
        }
        return null;
    }

    public final List<Result> fetchAll(final Request adapter, final BridgeContext parent, final List<Object> args) {
        Object resource = getArg(args, 0, Object.class);
        Dispatcher descriptor = getArg(args, 1, Dispatcher.class);
        List<Object> arg = getListArg(args, 2);

        if (descriptor != null) {
            Task msgWrapper = descriptor.createTask(new Dispatcher.Call(descriptor, adapter, parent) {
                @Override
                protected void perform(Signal message) {
                    Object result = invokeMethod(arg);
                    if (result instanceof List) {
                        message.reply(new Result(result));
                    } else {
                        Emitter bus = ((Emitter) result);
                        List<Result> workingList = new CopyOnWriteArrayList<Result>(message.addTrigger(bus));
                        message.reply(workingList);
                    }
                }
            });
            return ReflectionManager.getInstance().getReflection().fetchAll(resource, msgWrapper);
        }

        return null;
    }

    public final List<Object> fetchValues(final Request adapter, final BridgeContext parent, final List<Object> args) {
        List<Object> values = new ArrayList<Object>();
        List<Result> resultList = fetchAll(adapter, parent, args);
        for (Result result : resultList) {
            if (result != null) {
                values.add(result.get());
            }
        }
        return values;
    }

    public static String getString(final List<Object> args) {
        if (args.get(0) instanceof Class) {
            return ReflectionManager.getInstance().getReflection().getString(getArg(args, 0, Class.class), getArg(args, 1, String.class));
        }

        Object resource = getArg(args, 0, Object.class);
        if (args.get(1) instanceof List) {
            return ReflectionManager.getInstance().getReflection().getString(resource,
                new JSONArray(getArg(args, 1, List.class)));
        }
        if (args.get(1) instanceof JSONArray) {
            return ReflectionManager.getInstance().getReflection().getString(resource, getArg(args, 1, JSONArray.class));
        }
        return ReflectionManager.getInstance().getReflection().getString(resource, getArg(args, 1, String.class));
    }
}
