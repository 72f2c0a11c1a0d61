package app.session.model;

import java.util.regex.Pattern;

// Stands in for App Center's PartAUtils: the pattern a Common Schema log name must match.
public final class k_2 {
    public static final Pattern a = Pattern.compile("^[a-zA-Z0-9]((\\.(?!(\\.|$)))|[_a-zA-Z0-9]){3,99}$");

    private k_2() {
    }
}
