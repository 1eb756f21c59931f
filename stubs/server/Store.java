// Stand-in backend for the app's server (not part of the app): its in-memory state.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class Store {

    private static final Gson SEED_GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> seeds = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();
    private File uploadDir;

    public User userByPhone(String p) {
        if (p == null) {
            return null;
        }
        for (User u : users.values()) {
            if (p.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public User userByToken(String t) {
        if (t == null || t.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (t.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User createUser(String phone, String password) {
        User u = new User(String.valueOf(nextId()));
        u.phone = phone;
        u.password = password;
        u.token = UUID.randomUUID().toString().replace("-", "");
        users.put(u.uid, u);
        return u;
    }

    /** A named list of rows; callers synchronize on it while iterating. */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Parsed seed file server/seed/NAME.json (class path, else stubs/server/seed/ under the working dir). */
    public Map<String, Object> seed(String name) {
        return seeds.computeIfAbsent(name, n -> {
            String path = "server/seed/" + n + ".json";
            try (InputStream in = Store.class.getClassLoader().getResourceAsStream(path); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return SEED_GSON.fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
            } catch (IOException e) {
                throw new IllegalStateException("seed " + path + ": " + e.getMessage(), e);
            }
        });
    }

    public synchronized File uploadDir() {
        if (uploadDir == null) {
            try {
                uploadDir = Files.createTempDirectory("server-upload").toFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return uploadDir;
    }

    /** Issues a 6-digit code for the phone and prints it to the log (there is no SMS gateway). */
    public String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[server] verification code for " + phone + ": " + code);
        return code;
    }

    public boolean checkCode(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone));
    }

    /** Writes a placeholder picture of one colour into the upload folder, served under /files/. */
    public void picture(String name, int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        try {
            ImageIO.write(image, "png", new File(uploadDir(), name));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
