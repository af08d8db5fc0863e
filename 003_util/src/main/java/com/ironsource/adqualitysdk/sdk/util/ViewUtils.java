/*
 * Searches Android view hierarchies for views of a given class, and walks from a view up to its
 * root or its hosting Activity. Every search entry point ends in collectChildViews, a depth-first
 * walk over a ViewGroup's descendants that tests each child with matchesFilter and appends hits to
 * a list the caller supplies. The first flag stops the walk at the first hit, deep also searches
 * inside matching views, and optional view-id, excluded-class and package-prefix filters narrow
 * the hits. Activity-based searches can look under a chosen root view id before they search the
 * whole window hierarchy.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {
    /**
     * Reused by every isGloballyVisible call; after a call it holds the last visible rectangle
     * computed.
     */
    private static Rect visibleRect = new Rect();

    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Returns the first matching view under rootViewId, or if there is none there, the first in
     * the window hierarchy, or null. Deep search is off and no id filter applies; listClassname
     * names classes to exclude, and a non-null packageName must prefix the class name.
     */
    public static <E extends View> E findFirstViewOfClass(Activity activity, Class<E> javaClass,
        int rootViewId, List<String> listClassname, String packageName) {
        List<E> results = new ArrayList<>();
        collectViewsFromActivity(activity, javaClass, rootViewId, packageName, true, false, null,
            listClassname, results);
        if (results.size() > 0) {
            return results.get(0);
        } else {
            return null;
        }
    }

    /**
     * Fills results with the matching views of viewClass in the activity's window hierarchy;
     * passing -1 as rootViewId skips the root-view pass, and a null package applies no prefix
     * filter.
     */
    public static <E extends View> void collectViews(Activity activity, Class<E> viewClass,
        boolean deep, List<Integer> listViewId, List<String> listClassname,
        List<E> results) {
        boolean first = false;
        ViewUtils.collectViewsFromActivity(activity, viewClass, -1, null, first, deep, listViewId,
            listClassname, results);
    }

    /**
     * With a rootViewId other than -1, that view itself and then its descendants are tried first,
     * and the method returns early once first is set and something is found. The window search
     * that follows starts from the topmost ViewGroup ancestor of the content view. An unknown root
     * id gives null from findViewById, which fails isInstance and which collectChildViews ignores.
     */
    public static <E extends View> void collectViewsFromActivity(Activity activity, Class<E> viewClass,
        int rootViewId, String packageName, boolean first, boolean deep, List<Integer> listViewId,
        List<String> listClassname, List<E> results) {
        E v;
        if (rootViewId != -1) {
            // First, collect from rootView
            v = (E) activity.findViewById(rootViewId);
            if (viewClass.isInstance(v)) {
                results.add(v);
                if (first) {
                    return;
                }
            }
            collectChildViews(v, viewClass, packageName, first, deep, listViewId, listClassname,
                results);
            // results may already hold entries the caller put there, so any non-empty list also
            // ends the search here in first mode.
            if ((results.size() > 0) && first) {
                return;
            }
        }
        if ((v = (E) activity.findViewById(android.R.id.content)) != null) {
            collectViewsFromRoot(v, viewClass, packageName, first, deep, listViewId, listClassname,
                results);
        }
    }

    /**
     * Climbs while the parent is a ViewGroup, so the walk stops below the first parent that is not
     * one; only descendants of that top view are tested, never the top view itself.
     */
    private static <E extends View> void collectViewsFromRoot(View rootView, Class<E> viewClass,
        String packageName, boolean first, boolean deep, List<Integer> listViewId,
        List<String> listClassname, List<E> results) {
        View parent = rootView;
        while (parent.getParent() != null) {
            if (parent.getParent() instanceof ViewGroup) {
                parent = (View) parent.getParent();
            } else {
                break;
            }
        }
        collectChildViews(parent, viewClass, packageName, first, deep, listViewId, listClassname,
            results);
    }

    /**
     * Searches only the descendants of view, never view itself, and returns null when none match.
     */
    public static <E extends View> E findFirstView(View view, Class<E> viewClass, boolean deep) {
        boolean first = true;
        List<E> results = new ArrayList<>();
        ViewUtils.collectViewsInTree(view, viewClass, first, deep, null, null,
            results);
        if (!results.isEmpty()) {
            return results.get(0);
        } else {
            return null;
        }
    }

    public static <E extends View> void collectViewsInTree(View root, Class<E> viewClass,
        boolean first, boolean deep, List<Integer> listViewId, List<String> listClassname,
        List<E> results) {
        String packageName = null;
        ViewUtils.collectChildViews(root, viewClass, packageName, first, deep, listViewId, listClassname, results);
    }

    /**
     * A root that is not a ViewGroup, null included, has no children and adds nothing. Children
     * are visited in index order, depth first.
     */
    public static <E extends View> void collectChildViews(View root, Class<E> viewClass,
        String packageName, boolean first, boolean deep, List<Integer> listViewId,
        List<String> listClassname, List<E> results) {
        if (!(root instanceof ViewGroup)) {
            return;
        }

        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A matching child is added; in first mode the walk ends there, and the walk looks for
            // further hits inside that child only when deep is set.
            if (matchesFilter(child, viewClass, packageName, listViewId, listClassname)) {
                results.add((E) child);
                if (first) {
                    return;
                }
                if (deep) {
                    collectChildViews(child, viewClass, packageName, first, deep, listViewId,
                        listClassname, results);
                }
            } else {
                // Non-matching children are always searched whatever deep says, so deep only
                // controls descending into matches.
                ViewUtils.collectChildViews(child, viewClass, packageName, first, deep, listViewId,
                    listClassname, results);
                // Ends this level once a deeper call has found something in first mode, and each
                // level above returns in turn through the same check.
                if (results != null && results.size() > 0 && first) {
                    return;
                }
            }
        }
    }

    /**
     * All four conditions must hold: the view is an instance of viewClass; the id list is null,
     * empty or holds the view's id; the exact class name is not in listClassname; and packageName,
     * when set, prefixes the class name. A list holding only android.widget.Button therefore
     * rejects Button views but not subclasses, whose names differ.
     */
    public static <E extends View> boolean matchesFilter(View view, Class<E> viewClass,
        String packageName, List<Integer> listViewId, List<String> listClassname) {
        return viewClass.isInstance(view) &&
            (isNullOrEmpty(listViewId) || listViewId.contains(view.getId())) &&
            !isExcludedClass(listClassname, view) &&
            (packageName == null || view.getClass().getName().startsWith(packageName));
    }

    private static boolean isNullOrEmpty(List list) {
        if (list == null || list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    private static boolean isExcludedClass(List<String> listClassname, View view) {
        return listClassname != null && listClassname.contains(view.getClass().getName());
    }

    /**
     * Climbs until the parent is not a View, so the result is the topmost View ancestor, or view
     * itself when it has no View parent.
     */
    public static View getRootView(View view) {
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Climbs to the nearest view with the content id, or to the top View when there is none, then
     * unwraps that view's context through ContextWrapper layers until an Activity appears. Failing
     * that, it looks for a content view below the given view and uses its context if that is an
     * Activity; null input or no Activity gives null.
     */
    public static Activity getActivity(View view) {
        if (view != null) {
            // First find the Android Content View
            View androidContentView = view;
            while (androidContentView.getId() != android.R.id.content &&
                androidContentView.getParent() instanceof View) {
                androidContentView = (View)androidContentView.getParent();
            }
            // Now get the activity from the content view's context
            Context context = androidContentView.getContext();
            Activity activity = null;
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    activity = (Activity)context;
                    break;
                }
                context = ((ContextWrapper)context).getBaseContext();
            }
            // Fallback: use the content view found below the given view
            if (activity == null &&
                view != null &&
                (androidContentView = view.findViewById(android.R.id.content)) != null &&
                androidContentView.getContext() instanceof Activity) {
                activity = (Activity) androidContentView.getContext();
            }
            return activity;
        }
        return null;
    }

    /**
     * getHitRect fills visibleRect first, but getGlobalVisibleRect then overwrites it; the result
     * is true when some part of the view is visible in window coordinates.
     */
    public static boolean isGloballyVisible(View view) {
        view.getHitRect(visibleRect);
        return view.getGlobalVisibleRect(visibleRect);
    }
}
