/*
 * Turns a Retrofit response body into the target type after checking it against the shared
 * CommonResponse shape. The body is read once into a string and parsed as CommonResponse. If that
 * reports an error, an ApiException is thrown instead of a result. Otherwise the same string is
 * parsed again with the type's adapter.
 */
package com.cybeto.common.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.cybeto.common.model.CommonResponse;
import com.cybeto.common.net.error.ApiException;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> typeAdapter;

    JsonResponseBodyConverter(Gson gson, TypeAdapter<T> typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {

        Reader reader = null;
        try {
            String responseString = responseBody.string();

            // A body that isn't a JSON object can make this parse throw, before the typed parse is
            // tried.
            CommonResponse commonResponse = gson.fromJson(responseString, CommonResponse.class);
            if (commonResponse != null && commonResponse.isError()) {
                throw new ApiException(commonResponse);
            }

            // A fresh reader over the saved string is needed because the body stream can only be
            // consumed once.
            reader = new StringReader(responseString);

            JsonReader jsonReader = gson.newJsonReader(reader);
            return typeAdapter.read(jsonReader);
        } catch (Throwable e) {

            throw e;
        } finally {
            if (reader != null) {
                reader.close();
            }
            // Runs on success and on every exception, including ApiException, so the body is
            // released in all cases.
            responseBody.close();
        }
    }

}
