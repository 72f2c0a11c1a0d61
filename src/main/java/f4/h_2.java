package f4;

import androidx.navigation.NavArgument;

// Stands in for androidx.navigation.NavArgument (b = isNullable, c = isDefaultValuePresent).
public final class h_2 {
    public final boolean b;
    public final boolean c;

    public h_2(NavArgument argument) {
        this.b = argument.isNullable();
        this.c = argument.isDefaultValuePresent();
    }
}
