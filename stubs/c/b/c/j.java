package c.b.c;

import c.b.c.b0.b_2;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/**
 * Stand-in for Gson (named c.b.c.j in the app's build): hands on to the real Gson, reading each
 * field's JSON key from b_2 when the field has it.
 */
public class j {

    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            b_2 name = field.getAnnotation(b_2.class);
            return name != null ? name.value() : field.getName();
        }
    }).create();

    // fromJson
    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
