/*
 * Builds Retrofit service proxies that convert JSON with a Gson set up for Joda DateTime values.
 * The constructor makes both builders and puts the Gson converter on the Retrofit one. The getters
 * hand out those same builder objects, and createService joins them each time it runs.
 */
package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import okhttp3.OkHttpClient;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit and OkHttp builders the services are made from. The caller sets the base URL
 * and the client options on the builders before the first createService. Dates travel as ISO-8601
 * text with their offset, e.g. 2024-05-01T12:00:00.000+02:00.
 */
public class ApiClient {
    private final OkHttpClient.Builder okBuilder;
    private final Retrofit.Builder adapterBuilder;

    public ApiClient() {
        okBuilder = new OkHttpClient.Builder();
        // nullSafe() turns a null DateTime into JSON null and back, so the adapter's write and
        // read never receive null.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeTypeAdapter().nullSafe())
                .create();
        adapterBuilder = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson));
    }

    public Retrofit.Builder getAdapterBuilder() {
        return adapterBuilder;
    }

    public OkHttpClient.Builder getOkBuilder() {
        return okBuilder;
    }

    /**
     * Builds the HTTP client from the current options, so options set later reach only services
     * created later.
     */
    public <S> S createService(Class<S> serviceClass) {
        // build() on the Retrofit builder fails when no base URL has been set, and client(...)
        // changes the shared adapterBuilder on every call.
        return adapterBuilder.client(okBuilder.build()).build().create(serviceClass);
    }

    /** Joda DateTime as ISO-8601 text; the offset read is kept. */
    private static final class DateTimeTypeAdapter extends TypeAdapter<DateTime> {
        private static final DateTimeFormatter PRINTER = ISODateTimeFormat.dateTime();
        /**
         * dateTimeParser also accepts shorter forms, such as a date with no time part.
         */
        private static final DateTimeFormatter PARSER = ISODateTimeFormat.dateTimeParser().withOffsetParsed();

        @Override
        public void write(JsonWriter out, DateTime value) throws IOException {
            out.value(PRINTER.print(value));
        }

        @Override
        public DateTime read(JsonReader in) throws IOException {
            // A token that is neither a string nor a number makes nextString throw, and text the
            // parser rejects makes parseDateTime throw IllegalArgumentException.
            return PARSER.parseDateTime(in.nextString());
        }
    }
}
