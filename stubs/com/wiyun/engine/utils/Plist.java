package com.wiyun.engine.utils;

import android.util.Xml;

import com.wiyun.engine.nodes.Director;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WiEngine stand-in: reads an XML property list from the assets into maps (dict), lists (array),
 * strings, numbers and booleans, for the frame sheets and particle settings.
 */
public class Plist {
    public static Map<String, Object> load(String assetPath) {
        try (InputStream in = Director.getInstance().getContext().getAssets().open(assetPath)) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            p.nextTag(); // <plist>
            p.nextTag();
            @SuppressWarnings("unchecked")
            Map<String, Object> root = (Map<String, Object>) value(p);
            return root;
        } catch (IOException | XmlPullParserException e) {
            throw new RuntimeException("cannot read " + assetPath, e);
        }
    }

    /** Reads the element the parser stands on, leaving it on that element's end tag. */
    private static Object value(XmlPullParser p) throws IOException, XmlPullParserException {
        String tag = p.getName();
        if (tag.equals("dict")) {
            Map<String, Object> map = new HashMap<String, Object>();
            while (p.nextTag() == XmlPullParser.START_TAG) {
                String key = p.nextText();
                p.nextTag();
                map.put(key, value(p));
            }
            return map;
        } else if (tag.equals("array")) {
            List<Object> list = new ArrayList<Object>();
            while (p.nextTag() == XmlPullParser.START_TAG) {
                list.add(value(p));
            }
            return list;
        } else if (tag.equals("true") || tag.equals("false")) {
            p.nextTag();
            return tag.equals("true");
        }
        String text = p.nextText().trim();
        return tag.equals("integer") ? (Object) Integer.valueOf(text) : tag.equals("real") ? (Object) Float.valueOf(text) : text;
    }
}
