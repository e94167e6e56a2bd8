// Stand-in for the workbench host: algorithm helpers.
package com.zalvevio.api.base.algorithm;

import com.zalvevio.api.base.algorithm.parameter.AlgoParameters;

public final class AlgoTools {

    /** The parameters as command line options, each "--key value " (the algorithm's own options). */
    public static String getParametersAsCommandLine(Algo algorithm, AlgoParameters parameters) {
        StringBuilder sb = new StringBuilder();
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                sb.append("--").append(key).append(' ');
                if (value != null) {
                    String text = String.valueOf(value);
                    sb.append(text.contains(" ") ? '"' + text + '"' : text).append(' ');
                }
            }
        }
        return sb.toString();
    }
}
