// Stand-in for tiny_config's ConfigManager: a config value kept as JSON in
// config/<directory>/<name>.json under the working directory, which stands for the game directory.
package net.tiny_config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class ConfigManager<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final String name;
    private final T defaultValue;
    private String directory = "";
    public T value;

    public ConfigManager(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public Builder builder() { return new Builder(); }

    private Path path() { return Path.of("config", directory, name + ".json"); }

    // Reads the file, or takes the default where there is none.
    @SuppressWarnings("unchecked")
    public void refresh() {
        try {
            var path = path();
            value = Files.exists(path)
                    ? (T) GSON.fromJson(Files.readString(path), defaultValue.getClass())
                    : defaultValue;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(value));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class Builder {
        public Builder setDirectory(String directory) {
            ConfigManager.this.directory = directory;
            return this;
        }

        // Fields missing from the file keep their defaults either way; the mod saves the file back
        // itself.
        public Builder sanitize(boolean sanitize) { return this; }

        public ConfigManager<T> build() { return ConfigManager.this; }
    }
}
