// Stand-in for the workbench host: one file filter made of several.
package com.zalvevio.api.clc.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.swing.filechooser.FileFilter;

public final class CombinedFileFilter {

    /** A filter accepting what any of the filters accepts; null (no filtering) when none is given. */
    public static FileFilter getFileFilter(FileFilter... filters) {
        if (filters == null) {
            return null;
        }
        List<FileFilter> list = new ArrayList<>(Arrays.asList(filters));
        list.removeIf(Objects::isNull);
        if (list.isEmpty()) {
            return null;
        }
        if (list.size() == 1) {
            return list.get(0);
        }
        return new FileFilter() {
            @Override
            public boolean accept(File f) {
                return list.stream().anyMatch(filter -> filter.accept(f));
            }

            @Override
            public String getDescription() {
                return list.stream().map(FileFilter::getDescription).collect(Collectors.joining(", "));
            }
        };
    }
}
