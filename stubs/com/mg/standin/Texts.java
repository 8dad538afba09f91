// Part of the stand-in server for the app maker's servers: the outline and text a stream sends,
// derived plainly from the request's own input (no prose is written here).
package com.mg.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Texts {

    /** Words the content check flags. */
    private static final List<String> SENSITIVE = List.of("赌博", "毒品", "诈骗", "色情");

    private Texts() {
    }

    /** The flagged words the text contains, in list order. */
    static List<String> sensitiveWords(String text) {
        List<String> found = new ArrayList<>();
        for (String word : SENSITIVE) {
            if (text.contains(word)) {
                found.add(word);
            }
        }
        return found;
    }

    /** A node of an outline: title, level (1 = title of the deck) and children. */
    static Map<String, Object> node(String title, int level) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("title", title);
        node.put("level", level);
        node.put("children", new ArrayList<Map<String, Object>>());
        return node;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> children(Map<String, Object> node) {
        return (List<Map<String, Object>>) node.get("children");
    }

    /** A theme gives the deck title; its parts (split at commas and enumerations) give chapters. */
    static Map<String, Object> fromTheme(String theme) {
        String title = theme.trim();
        Map<String, Object> root = node(title, 1);
        for (String part : title.split("[，,、；;]")) {
            if (!part.trim().isEmpty()) {
                children(root).add(node(part.trim(), 2));
            }
        }
        return root;
    }

    /** Long text: the first line is the title, each paragraph a chapter named by its first sentence. */
    static Map<String, Object> fromLongText(String text) {
        List<String> paragraphs = new ArrayList<>();
        for (String line : text.split("\\r?\\n")) {
            if (!line.trim().isEmpty()) {
                paragraphs.add(line.trim());
            }
        }
        if (paragraphs.isEmpty()) {
            return node("", 1);
        }
        Map<String, Object> root = node(clip(sentences(paragraphs.get(0)).get(0), 30), 1);
        List<String> body = paragraphs.size() > 1 ? paragraphs.subList(1, paragraphs.size()) : paragraphs;
        for (String paragraph : body) {
            children(root).add(chapter(paragraph));
        }
        return root;
    }

    /** A chapter named by the paragraph's first sentence, its other sentences the points under it. */
    static Map<String, Object> chapter(String paragraph) {
        List<String> sentences = sentences(paragraph);
        Map<String, Object> chapter = node(clip(sentences.get(0), 30), 2);
        for (int i = 1; i < sentences.size(); i++) {
            children(chapter).add(node(clip(sentences.get(i), 40), 3));
        }
        return chapter;
    }

    /** A multi-level outline: "#" marks, or indentation / list marks / "1.1" numbering, give levels. */
    static Map<String, Object> fromOutline(String text) {
        List<Map<String, Object>> flat = new ArrayList<>();
        for (String line : text.split("\\r?\\n")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String trimmed = line.trim();
            int level;
            if (trimmed.startsWith("#")) {
                level = 0;
                while (level < trimmed.length() && trimmed.charAt(level) == '#') {
                    level++;
                }
                trimmed = trimmed.substring(level).trim();
            } else {
                int indent = 0;
                while (indent < line.length() && (line.charAt(indent) == ' ' || line.charAt(indent) == '\t')) {
                    indent += line.charAt(indent) == '\t' ? 4 : 1;
                }
                level = 2 + indent / 2;
                java.util.regex.Matcher numbered = java.util.regex.Pattern.compile("^(\\d+(\\.\\d+)*)[.、\\s]\\s*(.*)$").matcher(trimmed);
                if (numbered.matches()) {
                    level = 1 + numbered.group(1).split("\\.").length;
                    trimmed = numbered.group(3).trim();
                } else if (trimmed.startsWith("-") || trimmed.startsWith("*") || trimmed.startsWith("+")) {
                    trimmed = trimmed.substring(1).trim();
                    level++;
                }
            }
            flat.add(node(trimmed, level));
        }
        if (flat.isEmpty()) {
            return node("", 1);
        }
        Map<String, Object> root = (int) flat.get(0).get("level") == 1 ? flat.remove(0) : node((String) flat.get(0).get("title"), 1);
        List<Map<String, Object>> stack = new ArrayList<>();
        stack.add(root);
        for (Map<String, Object> item : flat) {
            int level = Math.max(2, (int) item.get("level"));
            item.put("level", level);
            while (stack.size() > 1 && (int) stack.get(stack.size() - 1).get("level") >= level) {
                stack.remove(stack.size() - 1);
            }
            children(stack.get(stack.size() - 1)).add(item);
            stack.add(item);
        }
        return root;
    }

    /** The outline as Markdown, one line per node ("#" per level). */
    static List<String> markdown(Map<String, Object> root) {
        List<String> lines = new ArrayList<>();
        addMarkdown(root, lines);
        return lines;
    }

    private static void addMarkdown(Map<String, Object> node, List<String> lines) {
        int level = (int) node.get("level");
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < level; i++) {
            line.append('#');
        }
        lines.add(line.append(' ').append(node.get("title")).toString());
        for (Map<String, Object> child : children(node)) {
            addMarkdown(child, lines);
        }
    }

    /** Sentences of a paragraph, ending marks kept; never empty. */
    static List<String> sentences(String paragraph) {
        List<String> list = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (char ch : paragraph.toCharArray()) {
            current.append(ch);
            if ("。！？!?；;".indexOf(ch) >= 0) {
                if (!current.toString().trim().isEmpty()) {
                    list.add(current.toString().trim());
                }
                current.setLength(0);
            }
        }
        if (!current.toString().trim().isEmpty()) {
            list.add(current.toString().trim());
        }
        if (list.isEmpty()) {
            list.add(paragraph.trim());
        }
        return list;
    }

    static String clip(String text, int max) {
        return text.length() <= max ? text : text.substring(0, max);
    }

    /** text cut into pieces of at most size characters, for a stream. */
    static List<String> chunks(String text, int size) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < text.length(); i += size) {
            list.add(text.substring(i, Math.min(text.length(), i + size)));
        }
        return list;
    }
}
