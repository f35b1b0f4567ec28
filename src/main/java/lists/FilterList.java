package lists;

import java.util.ArrayList;
import java.util.List;

import app.filter.FilterType;

/** Names of the filter strip and their filter types, in the same order. */
public final class FilterList {
    public final int kind;
    public final List<String> names = new ArrayList<>();
    public final List<FilterType> types = new ArrayList<>();

    public FilterList(int kind) {
        this.kind = kind;
    }

    public void add(String name, FilterType type) {
        names.add(name);
        types.add(type);
    }
}
