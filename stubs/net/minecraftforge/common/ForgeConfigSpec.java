// Stand-in for Forge's ForgeConfigSpec: values defined under section paths, read from a loaded config file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.CommentedConfig;

/**
 * Only ranged double values exist here, each bound to its spec when built.
 */
public class ForgeConfigSpec {
    private final List<DoubleValue> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<DoubleValue> values) {
        this.values = values;
    }

    public boolean isLoaded() {
        return config != null;
    }

    public void setConfig(CommentedConfig config) {
        this.config = config;
    }

    /** Puts every default, with its comment, into a config that is to be written as a new file. */
    public void writeDefaults(CommentedConfig config) {
        for (DoubleValue value : values) {
            config.set(value.path, value.defaultValue);
            config.setComment(value.path, " " + value.comment);
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<DoubleValue> values = new ArrayList<>();
        private String comment = "";

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            DoubleValue value = new DoubleValue(path, comment, defaultValue, min, max);
            values.add(value);
            comment = "";
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class DoubleValue {
        private final List<String> path;
        private final String comment;
        private final double defaultValue, min, max;
        private ForgeConfigSpec spec;

        DoubleValue(List<String> path, String comment, double defaultValue, double min, double max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        /** The default until a file is loaded, then the file's value when it lies in range. */
        public Double get() {
            // The value is read afresh on each call, with no cache. An out-of-range value is never
            // corrected in the file, whereas Forge replaces it with the default and saves on load.
            Object value = spec.config == null ? null : spec.config.get(path);
            if (value instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max) {
                return number.doubleValue();
            }
            return defaultValue;
        }
    }
}
