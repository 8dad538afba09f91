// Part of the stand-in server for the app maker's servers: the file conversion service (tool
// commands pdfConvert 17400, wordConvert 17402, wordToImgConvert 17403). Conversions are done with
// Apache PDFBox and Apache POI: a PDF's pages become slides (as pictures), its text becomes Word
// paragraphs or Excel rows; PPTX slides are drawn into PDF pages or into one image; Word
// paragraphs are laid out into PDF pages. The text of Word, PDF and PPTX files is read for outlines
// and work names. Pages are drawn with Java's logical fonts, which take Chinese from the
// WenQuanYi Micro Hei font (Debian's fonts-wqy-microhei) through fontconfig.
package com.mg.standin;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureData;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class Conversions {

    private Conversions() {
    }

    /** The input converted to the target format (pptx, xlsx, docx from PDF; pdf, jpg from PPTX or DOCX). */
    static byte[] convert(byte[] input, String from, String to) throws IOException {
        if ("pdf".equals(from)) {
            try (PDDocument pdf = Loader.loadPDF(input)) {
                switch (to) {
                    case "pptx": return pdfToPptx(pdf);
                    case "xlsx": return pdfToXlsx(pdf);
                    case "docx": return pdfToDocx(pdf);
                    default: throw new IOException("不支持的目标格式");
                }
            }
        }
        List<BufferedImage> pages;
        if ("pptx".equals(from)) {
            pages = slides(input);
        } else if ("docx".equals(from)) {
            pages = textPages(docxParagraphs(input));
        } else {
            throw new IOException("暂不支持该文件格式");
        }
        return "pdf".equals(to) ? imagesToPdf(pages) : jpeg(stack(pages));
    }

    private static byte[] pdfToPptx(PDDocument pdf) throws IOException {
        PDFRenderer renderer = new PDFRenderer(pdf);
        try (XMLSlideShow ppt = new XMLSlideShow(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pdf.getNumberOfPages(); i++) {
                PDRectangle box = pdf.getPage(i).getMediaBox();
                if (i == 0) {
                    ppt.setPageSize(new Dimension((int) box.getWidth(), (int) box.getHeight()));
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(renderer.renderImageWithDPI(i, 144), "png", png);
                XSLFPictureData picture = ppt.addPicture(png.toByteArray(), PictureData.PictureType.PNG);
                XSLFSlide slide = ppt.createSlide();
                slide.createPicture(picture).setAnchor(new Rectangle2D.Double(0, 0,
                        ppt.getPageSize().getWidth(), ppt.getPageSize().getHeight()));
            }
            ppt.write(out);
            return out.toByteArray();
        }
    }

    private static List<String> lines(PDDocument pdf) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : new PDFTextStripper().getText(pdf).split("\\r?\\n")) {
            if (!line.trim().isEmpty()) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    /** One row a line; cells where the line has runs of spaces or tabs. */
    private static byte[] pdfToXlsx(PDDocument pdf) throws IOException {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            XSSFSheet sheet = book.createSheet("Sheet1");
            List<String> lines = lines(pdf);
            for (int i = 0; i < lines.size(); i++) {
                Row row = sheet.createRow(i);
                String[] cells = lines.get(i).split("\\t|\\s{2,}");
                for (int j = 0; j < cells.length; j++) {
                    row.createCell(j).setCellValue(cells[j]);
                }
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    private static byte[] pdfToDocx(PDDocument pdf) throws IOException {
        try (XWPFDocument doc = new XWPFDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String line : lines(pdf)) {
                doc.createParagraph().createRun().setText(line);
            }
            doc.write(out);
            return out.toByteArray();
        }
    }

    static List<BufferedImage> slides(byte[] input) throws IOException {
        List<BufferedImage> images = new ArrayList<>();
        try (XMLSlideShow ppt = new XMLSlideShow(new ByteArrayInputStream(input))) {
            Dimension size = ppt.getPageSize();
            for (XSLFSlide slide : ppt.getSlides()) {
                BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, size.width, size.height);
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                slide.draw(g);
                g.dispose();
                images.add(image);
            }
        }
        if (images.isEmpty()) {
            throw new IOException("文档内容为空");
        }
        return images;
    }

    /** The text of a PDF's pages ("pdf") or of a PPTX's slides, their text shapes in order, a line each. */
    static List<String> lines(byte[] input, String from) throws IOException {
        if ("pdf".equals(from)) {
            try (PDDocument pdf = Loader.loadPDF(input)) {
                return lines(pdf);
            }
        }
        List<String> lines = new ArrayList<>();
        try (XMLSlideShow ppt = new XMLSlideShow(new ByteArrayInputStream(input))) {
            for (XSLFSlide slide : ppt.getSlides()) {
                lines.addAll(lines(slide));
            }
        }
        return lines;
    }

    /** The text of a slide's text shapes, in order. */
    static List<String> lines(XSLFSlide slide) {
        List<String> lines = new ArrayList<>();
        for (XSLFShape shape : slide.getShapes()) {
            if (shape instanceof XSLFTextShape) {
                lines.add(((XSLFTextShape) shape).getText());
            }
        }
        return lines;
    }

    static List<String> docxParagraphs(byte[] input) throws IOException {
        List<String> paragraphs = new ArrayList<>();
        try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(input))) {
            for (XWPFParagraph paragraph : doc.getParagraphs()) {
                paragraphs.add(paragraph.getText());
            }
        }
        return paragraphs;
    }

    /** The paragraphs laid out on A4 pages (595 x 842 points), wrapped at the page width. */
    private static List<BufferedImage> textPages(List<String> paragraphs) {
        int width = 595;
        int height = 842;
        int margin = 50;
        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
        List<BufferedImage> pages = new ArrayList<>();
        Graphics2D g = null;
        int y = height;
        for (String paragraph : paragraphs) {
            int start = 0;
            do {
                if (g == null || y > height - margin) {
                    if (g != null) {
                        g.dispose();
                    }
                    BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                    g = page.createGraphics();
                    g.setColor(Color.WHITE);
                    g.fillRect(0, 0, width, height);
                    g.setColor(Color.BLACK);
                    g.setFont(font);
                    pages.add(page);
                    y = margin + g.getFontMetrics().getAscent();
                }
                FontMetrics metrics = g.getFontMetrics();
                int end = start;
                while (end < paragraph.length() && metrics.stringWidth(paragraph.substring(start, end + 1)) <= width - 2 * margin) {
                    end++;
                }
                end = Math.max(end, Math.min(start + 1, paragraph.length()));
                g.drawString(paragraph.substring(start, end), margin, y);
                y += metrics.getHeight();
                start = end;
            } while (start < paragraph.length());
        }
        if (g != null) {
            g.dispose();
        }
        if (pages.isEmpty()) {
            pages.add(blankPage(width, height));
        }
        return pages;
    }

    private static BufferedImage blankPage(int width, int height) {
        BufferedImage page = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return page;
    }

    private static byte[] imagesToPdf(List<BufferedImage> images) throws IOException {
        try (PDDocument pdf = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (BufferedImage image : images) {
                PDPage page = new PDPage(new PDRectangle(image.getWidth(), image.getHeight()));
                pdf.addPage(page);
                PDImageXObject picture = LosslessFactory.createFromImage(pdf, image);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.drawImage(picture, 0, 0, image.getWidth(), image.getHeight());
                }
            }
            pdf.save(out);
            return out.toByteArray();
        }
    }

    /** The images one under another, as the app's own PDF-to-image does with pages. */
    private static BufferedImage stack(List<BufferedImage> images) {
        int width = 0;
        int height = 0;
        for (BufferedImage image : images) {
            width = Math.max(width, image.getWidth());
            height += image.getHeight();
        }
        BufferedImage all = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = all.createGraphics();
        int y = 0;
        for (BufferedImage image : images) {
            g.drawImage(image, 0, y, null);
            y += image.getHeight();
        }
        g.dispose();
        return all;
    }

    static byte[] jpeg(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
