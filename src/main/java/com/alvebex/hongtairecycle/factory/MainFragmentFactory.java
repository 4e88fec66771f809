/*
 * Maps a main-screen tab position to its fragment: a fragment already held in the shared cache map
 * is returned as is, otherwise a new HomeFragment or MyFragment is built for the two known
 * positions.
 */
package com.alvebex.hongtairecycle.factory;

import com.alvebex.hongtairecycle.base.BaseLazyFragment;
import com.alvebex.hongtairecycle.fragment.HomeFragment;
import com.alvebex.hongtairecycle.fragment.MyFragment;

import java.util.HashMap;
import java.util.Map;

public class MainFragmentFactory {


    /**
     * Shared across all callers; a position present here short-circuits creation.
     */
    public static Map<Integer, BaseLazyFragment> mainCacheFragments = new HashMap<>();

    public static final int FRAGMENT_HOME = 0;
    public static final int FRAGMENT_MY = 1;


    public static BaseLazyFragment getOrCreateMainFragment(int position) {
        if (mainCacheFragments.containsKey(position)) {
            return mainCacheFragments.get(position);
        }
        BaseLazyFragment fragment = null;
        switch (position) {
            case FRAGMENT_HOME:
                fragment = new HomeFragment();
                break;
            case FRAGMENT_MY:
                fragment = new MyFragment();
                break;

        }
        // Any position other than the two constants falls through the switch and returns null.
        return fragment;
    }
}
