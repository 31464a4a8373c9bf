/*
 * Sorts PackageInfo by packageName in String natural order, so it is case-sensitive and uppercase
 * sorts before lowercase.
 */
package com.renvarex.closeapps.closeallrunningapps.util;

import android.content.pm.PackageInfo;

import java.util.Comparator;

/**
 * Orders packages by package name.
 */
public class PackageNameComparator implements Comparator<PackageInfo> {

    @Override
    public int compare(PackageInfo a, PackageInfo b) {
        return a.packageName.compareTo(b.packageName);
    }
}
