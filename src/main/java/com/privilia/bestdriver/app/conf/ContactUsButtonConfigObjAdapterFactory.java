package com.privilia.bestdriver.app.conf;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Lets a ContactUsButtonConfig value arrive as a JSON string without failing the parse. The string
 * is read as null.
 */
public class ContactUsButtonConfigObjAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        // Returning null lets Gson fall through to other factories for every other type.
        if (typeToken.getRawType() != ContactUsButtonConfig.class) {
            return null;
        }
        // The delegate skips this factory, so reading through it cannot recurse back here.
        TypeAdapter delegateAdapter = gson.getDelegateAdapter(this, typeToken);
        ContactUsButtonConfigAdapter ConfigAdapter = new ContactUsButtonConfigAdapter();
        ConfigAdapter.delegate = delegateAdapter;
        return ConfigAdapter;
    }
    public static class ContactUsButtonConfigAdapter extends TypeAdapter {
        public TypeAdapter delegate;
        @Override
        public final Object read(JsonReader jsonReader) throws IOException {
            ContactUsButtonConfig intakeConfig;
            // Any non-string token, including JSON null, goes to the normal adapter.
            if (jsonReader.peek() == JsonToken.STRING) {
                jsonReader.skipValue();
                intakeConfig = null;
            } else {
                intakeConfig = (ContactUsButtonConfig) this.delegate.read(jsonReader);
            }
            return intakeConfig;
        }
        @Override
        public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
            this.delegate.write(jsonWriter, (ContactUsButtonConfig) obj);
        }
    }
}
