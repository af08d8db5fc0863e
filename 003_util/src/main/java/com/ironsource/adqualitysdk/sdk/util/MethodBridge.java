/*
 * Turns positional argument lists into reflection calls on the Reflector held by the
 * ReflectionManager singleton. The static methods decode a list into a class, an optional target,
 * a ClassFilterConfig and sometimes one extra argument. When no Class comes first, the class is
 * taken from the target. The instance fetch methods wrap an invokeMethod call in a Task built by a
 * SearchScope and pass it to the reflector with a resource. They then unwrap the values from the
 * returned Events.
 */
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
        ClassFilterConfig filter = null;

        // Only sizes 2 and 3 are decoded. Any other size leaves descriptor, target and filter
        // null, and collect is still called with them.
        switch (args.size()) {

            case 2:
                // With two elements, a leading Class means there is no target. Any other first
                // element is the target, and a null target leaves descriptor null.
                if (args.get(0) instanceof Class) {
                    descriptor = getArg(args, 0, Class.class);
                } else {
                    target = getArg(args, 0, Object.class);
                    if (target != null) {
                        descriptor = target.getClass();
                    }
                }
                filter = getArg(args, 1, ClassFilterConfig.class);
                break;
            case 3:
                // With three elements, the types choose the layout. Class, filter, x ignores x.
                // Class, target, filter uses all three. Target, filter, x ignores x.
                if (args.get(0) instanceof Class) {
                    descriptor = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof ClassFilterConfig) {
                        filter = getArg(args, 1, ClassFilterConfig.class);
                    } else {
                        target = getArg(args, 1, Object.class);
                        filter = getArg(args, 2, ClassFilterConfig.class);
                    }
                } else {
                    target = getArg(args, 0, Object.class);
                    if (target != null) {
                        descriptor = target.getClass();
                    }

                    filter = getArg(args, 1, ClassFilterConfig.class);
                }
                break;
            default:
                break;
        }

        return ReflectionManager.getInstance().getReflector().collect(descriptor, target, filter);
    }

    public static SearchScope buildDescriptor(final List<Object> args) {
        // Element 0 must be a List and element 1 an Integer; a null in either place is passed on
        // as null.
        return new SearchScope(getArg(args, 0, List.class), getArg(args, 1, Integer.class));
    }

    public static Object invokeMethod(final List<Object> args) {
        Class descriptor = null;
        Object target = null;
        ClassFilterConfig filter = null;
        Object arg = null;

        // Size 2 decodes as in collectMethodArgs with no extra argument. Size 3 accepts Class,
        // filter, arg; Class, target, filter; or target, filter, arg. Size 4 takes the Class as
        // given, even if the target's own class differs. Other sizes pass all nulls.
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
                filter = getArg(args, 1, ClassFilterConfig.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    descriptor = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof ClassFilterConfig) {
                        filter = getArg(args, 1, ClassFilterConfig.class);
                        arg = getArg(args, 2, Object.class);
                    } else {
                        target = getArg(args, 1, Object.class);
                        filter = getArg(args, 2, ClassFilterConfig.class);
                    }
                } else {
                    target = getArg(args, 0, Object.class);
                    if (target != null) {
                        descriptor = target.getClass();
                    }

                    filter = getArg(args, 1, ClassFilterConfig.class);
                    arg = getArg(args, 2, Object.class);
                }
                break;
            case 4:
                descriptor = getArg(args, 0, Class.class);
                target = getArg(args, 1, Object.class);
                filter = getArg(args, 2, ClassFilterConfig.class);
                arg = getArg(args, 3, Object.class);
                break;
            default:
                break;
        }

        return ReflectionManager.getInstance().getReflector().invoke(descriptor, target, filter, arg);
    }

    public static String formatWith(final List<Object> args) {
        Object tmpl = getArg(args, 0, Object.class);
        List<Object> params = getArg(args, 1, List.class);
        // A null third element throws NullPointerException when unboxed to int.
        int flags = getArg(args, 2, Integer.class);

        return ReflectionManager.getInstance().getReflector().format(tmpl, params, flags);
    }

    public final <T> Event<T> fetchOne(final Request request, final BridgeContext parent, final List<Object> args) {
        Object resource = getArg(args, 0, Object.class);
        SearchScope descriptor = getArg(args, 1, SearchScope.class);
        // Element 2 becomes the whole argument list for invokeMethod, so its size picks the layout
        // there. If element 2 is missing, the empty list makes invokeMethod pass all nulls.
        List<Object> arg = getListArg(args, 2);

        // Without a SearchScope the reflector is never called, and the result is null.
        if (descriptor != null) {
            // invokeMethod does not run here. It runs when perform is called with a Signal, and
            // its result is sent back through reply.
            Task msgWrapper = descriptor.createTask(new SearchScope.Call(descriptor, request, parent) {
                @Override
                protected void perform(Signal message) {
                    message.reply(invokeMethod(arg));
                }
            });
            return ReflectionManager.getInstance().getReflector().fetchOne(resource, msgWrapper);
        }

        return null;
    }

    public final Object fetchValue(final Request request, final BridgeContext parent, final List<Object> args) {
        Event result = fetchOne(request, parent, args);
        // A null Event and an Event holding null both give null, so callers cannot tell them
        // apart.
        if (result != null) {
            return result.getValue();
        }
        return null;
    }

    public final List<Event> fetchAll(final Request request, final BridgeContext parent, final List<Object> args) {
        Object resource = getArg(args, 0, Object.class);
        SearchScope descriptor = getArg(args, 1, SearchScope.class);
        List<Object> arg = getListArg(args, 2);

        if (descriptor != null) {
            Task msgWrapper = descriptor.createTask(new SearchScope.Call(descriptor, request, parent) {
                @Override
                protected void perform(Signal message) {
                    Object result = invokeMethod(arg);
                    // A List result is wrapped in one Event with a null first argument. Any other
                    // result is cast to SessionContext, so a non-null value of another type throws
                    // ClassCastException.
                    if (result instanceof List) {
                        message.reply(new Event(null, result));
                    } else {
                        SessionContext<Event> bus = ((SessionContext<Event>) result);
                        // What listenTo returns is copied into a CopyOnWriteArrayList, and that
                        // copy becomes the reply.
                        List<Event> workingList = new CopyOnWriteArrayList<Event>(message.listenTo(bus));
                        message.reply(workingList);
                    }
                }
            });
            return ReflectionManager.getInstance().getReflector().fetchAll(resource, msgWrapper);
        }

        return null;
    }

    public final List<Object> fetchValues(final Request request, final BridgeContext parent, final List<Object> args) {
        List<Object> values = new ArrayList<Object>();
        List<Event> resultList = fetchAll(request, parent, args);
        // A null from fetchAll becomes an empty list. Null Events are skipped, but Events whose
        // value is null still add a null.
        if (resultList == null) {
            return values;
        }
        for (Event result : resultList) {
            if (result != null) {
                values.add(result.getValue());
            }
        }
        return values;
    }

    public static String getString(final List<Object> args) {
        // A leading Class selects the readField overload for a class with a String name. Otherwise
        // element 0 is the resource, and element 1 decides the overload.
        if (args.get(0) instanceof Class) {
            return ReflectionManager.getInstance().getReflector().readField(getArg(args, 0, Class.class), getArg(args, 1, String.class));
        }

        Object resource = getArg(args, 0, Object.class);
        // A List is wrapped in a JSONArray, so a List and a JSONArray reach the same readField
        // overload. Anything else must be a String or null.
        if (args.get(1) instanceof List) {
            return ReflectionManager.getInstance().getReflector().readField(resource,
                new JSONArray(getArg(args, 1, List.class)));
        }
        if (args.get(1) instanceof JSONArray) {
            return ReflectionManager.getInstance().getReflector().readField(resource, getArg(args, 1, JSONArray.class));
        }
        return ReflectionManager.getInstance().getReflector().readField(resource, getArg(args, 1, String.class));
    }
}
