// Part of the stand-in server for the app maker's servers: the files its file store holds for the
// templates and materials it lists. A template download (/templates/ID/view_NAME) or a material
// file (/materials/KIND/ID/KINDID.pptx) is a small presentation package built for that entry, with
// one slide that carries its name. Template, material and chart covers and model icons are plain
// placeholder images, one solid shape in a colour for each kind. A work's deck (/works/ID.pptx) is
// built by Decks.
package com.mg.standin;

import com.mg.standin.Store.Template;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class Files {

    private Files() {
    }

    /** The file at the given raw request path, or null when there is none. */
    static byte[] get(Store store, String rawPath) throws IOException {
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8.name());
        String[] parts = path.split("/");
        if (parts.length == 4 && "templates".equals(parts[1])) {
            Template template = store.template(parts[2]);
            if (template != null && parts[3].equals("view_" + template.fileName)) {
                return presentation(template.fileName.replaceFirst("\\.pptx$", ""));
            }
        }
        if (parts.length == 5 && "templates".equals(parts[1]) && "images".equals(parts[3])) {
            Template template = store.template(parts[2]);
            if (template != null && parts[4].equals(template.cover)) {
                return placeholder(160, 90, new Color(0x3F7FD8));
            }
        }
        if (parts.length == 5 && "materials".equals(parts[1])) {
            Template template = store.template(parts[3]);
            if (template != null && parts[4].equals(materialFileName(parts[2], template))) {
                return presentation(store.categories.get(template.labelCode) + " " + parts[2] + " " + template.id);
            }
            if (template != null && "cover.png".equals(parts[4])) {
                return placeholder(160, 90, new Color("chart".equals(parts[2]) ? 0x3AA65A : 0xE8892B));
            }
        }
        if (parts.length == 3 && "works".equals(parts[1])) {
            return Decks.workFile(store, parts[2]);
        }
        if (parts.length == 3 && "models".equals(parts[1]) && parts[2].matches("100\\d\\d\\.png")) {
            return placeholder(48, 48, new Color(0x8A5CC8));
        }
        return null;
    }

    /** The name of a material's file in its folder. */
    static String materialFileName(String kind, Template template) {
        return kind + template.id + ".pptx";
    }

    /** A PNG of the given size filled with the colour. */
    private static byte[] placeholder(int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** A presentation package (.pptx) with one slide whose text is the title. */
    private static byte[] presentation(String title) throws IOException {
        String p = "http://schemas.openxmlformats.org/presentationml/2006/main";
        String a = "http://schemas.openxmlformats.org/drawingml/2006/main";
        String r = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        String rels = "http://schemas.openxmlformats.org/package/2006/relationships";
        String text = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            entry(zip, "[Content_Types].xml", "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                    + "<Default Extension=\"rels\" ContentType=\"application/vnd.openxmlformats-package.relationships+xml\"/>"
                    + "<Default Extension=\"xml\" ContentType=\"application/xml\"/>"
                    + "<Override PartName=\"/ppt/presentation.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml\"/>"
                    + "<Override PartName=\"/ppt/slides/slide1.xml\" ContentType=\"application/vnd.openxmlformats-officedocument.presentationml.slide+xml\"/></Types>");
            entry(zip, "_rels/.rels", "<Relationships xmlns=\"" + rels + "\"><Relationship Id=\"rId1\" Type=\"" + r
                    + "/officeDocument\" Target=\"ppt/presentation.xml\"/></Relationships>");
            entry(zip, "ppt/presentation.xml", "<p:presentation xmlns:p=\"" + p + "\" xmlns:r=\"" + r + "\">"
                    + "<p:sldIdLst><p:sldId id=\"256\" r:id=\"rId1\"/></p:sldIdLst>"
                    + "<p:sldSz cx=\"12192000\" cy=\"6858000\"/><p:notesSz cx=\"6858000\" cy=\"9144000\"/></p:presentation>");
            entry(zip, "ppt/_rels/presentation.xml.rels", "<Relationships xmlns=\"" + rels + "\"><Relationship Id=\"rId1\" Type=\""
                    + r + "/slide\" Target=\"slides/slide1.xml\"/></Relationships>");
            entry(zip, "ppt/slides/slide1.xml", "<p:sld xmlns:a=\"" + a + "\" xmlns:p=\"" + p + "\"><p:cSld><p:spTree>"
                    + "<p:nvGrpSpPr><p:cNvPr id=\"1\" name=\"\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr/>"
                    + "<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"Title\"/><p:cNvSpPr/><p:nvPr/></p:nvSpPr><p:spPr/>"
                    + "<p:txBody><a:bodyPr/><a:p><a:r><a:t>" + text + "</a:t></a:r></a:p></p:txBody></p:sp>"
                    + "</p:spTree></p:cSld></p:sld>");
        }
        return bytes.toByteArray();
    }

    private static void entry(ZipOutputStream zip, String name, String xml) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + xml).getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
