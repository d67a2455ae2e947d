// Stand-in for the swipe-reveal-layout library (not served): remembers which row (by id) is open
// when recycled views are bound again, and with openOnlyOne closes the others when one opens.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.Map;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Map<String, Boolean> openStates = new HashMap<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.helper = this;
        layout.id = id;
        if (Boolean.TRUE.equals(openStates.get(id))) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    void onOpened(SwipeRevealLayout opened) {
        openStates.put(opened.id, true);
        if (!openOnlyOne) {
            return;
        }
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (entry.getValue() != opened) {
                openStates.put(entry.getKey(), false);
                entry.getValue().close(true);
            }
        }
    }
}
