package com.elnenor.kidscamera.utils;

import java.util.Comparator;

/**
 * Orders request parameter keys ascending (plain String order), the order the signed request
 * bodies are built in.
 */
public class MyComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        // Case-sensitive UTF-16 order, so "B" sorts before "a". A null key throws.
        return o1.compareTo(o2);
    }
}
