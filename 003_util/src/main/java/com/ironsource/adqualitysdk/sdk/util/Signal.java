package com.ironsource.adqualitysdk.sdk.util;

import java.util.Collection;

/**
 * A search call's answer for the field the search met.
 */
final class Signal implements SessionListener {
    private boolean accepted;

    final void reply(Object answer) {
        accepted = new Value(answer).asBoolean();
    }

    /**
     * Listens to a search session and gives the results it holds.
     */
    final Collection<Event> listenTo(SessionContext<Event> session) {
        session.addListener(this);
        return session.getItems();
    }

    final boolean isAccepted() {
        return accepted;
    }
}
