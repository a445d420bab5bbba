/*
 * Serializes an object by walking its declared non-static fields and writing each one under its
 * own name. Deserializes by building the target through its no-argument constructor, which may be
 * private, and filling only the fields the JSON holds. List fields are the only ones handled
 * specially, as arrays of Strings or of nested objects. Both public entry points catch any
 * exception and return null.
 */
package com.welrilio.sap.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/** Object to JSON and back over the object's own fields, through the platform's org.json. */
public class JsonUtils {

	public static String JsonToString(Object obj) {
		try {
			return toJson(obj).toString();
		} catch (Exception e) {
			return null;
		}
	}

	/** The object, or null when there is no JSON or it does not parse. */
	public static <T> T JsonToObj(String json, Class<T> type) {
		if (json == null) return null;
		try {
			return fromJson(new JSONObject(json), type);
		} catch (Exception e) {
			return null;
		}
	}

	private static JSONObject toJson(Object obj) throws Exception {
		JSONObject json = new JSONObject();
		for (Field field : obj.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) continue;
			field.setAccessible(true);
			Object value = field.get(obj);
			if (value instanceof List) {
				JSONArray array = new JSONArray();
				// String items go into the array as they are; any other item becomes a nested
				// object through the same field walk.
				for (Object item : (List<?>) value) array.put(item instanceof String ? item : toJson(item));
				value = array;
			}
			json.put(field.getName(), value);
		}
		return json;
	}

	private static <T> T fromJson(JSONObject json, Class<T> type) throws Exception {
		java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		T obj = constructor.newInstance();
		for (Field field : type.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) || !json.has(field.getName())) continue;
			field.setAccessible(true);
			Class<?> fieldType = field.getType();
			if (List.class.isAssignableFrom(fieldType)) {
				// The element type comes from the field's generic declaration. A raw List field
				// fails this cast, and JsonToObj then returns null.
				Class<?> itemType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
				JSONArray array = json.getJSONArray(field.getName());
				ArrayList<Object> list = new ArrayList<Object>();
				for (int i = 0; i < array.length(); i++) {
					list.add(itemType == String.class ? array.getString(i) : fromJson(array.getJSONObject(i), itemType));
				}
				field.set(obj, list);
			} else if (fieldType == int.class) field.setInt(obj, json.getInt(field.getName()));
			else if (fieldType == long.class) field.setLong(obj, json.getLong(field.getName()));
			else if (fieldType == boolean.class) field.setBoolean(obj, json.getBoolean(field.getName()));
			else if (!json.isNull(field.getName())) field.set(obj, json.get(field.getName()));
		}
		return obj;
	}
}
