// Part of the stand-in server for the app maker's servers: the decks the H5 PPT page shows (see
// PptPage). The page sends the blobs the app gives it: previewTemplate 15059 (a template's deck),
// pptRecordJson 15061 (a work's deck) and pptTaskStream 15053, which renders the outline with the
// template into a new work (one point, as the other generations). A work's deck file
// (/works/ID.pptx) is built with Apache POI from its outline once the work is ready, its slides
// added on the layouts of a custom template's uploaded deck (else of a new deck); its cover
// (/works/ID.jpg) is its first slide drawn. A speech work's deck is the uploaded deck with a
// speaker note on each slide from that slide's text.
package com.mg.standin;

import com.mg.standin.StandInServer.Call;
import com.mg.standin.Store.Template;
import com.mg.standin.Store.User;
import com.mg.standin.Store.Work;

import org.apache.poi.sl.usermodel.Placeholder;
import org.apache.poi.xslf.usermodel.SlideLayout;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFSlideLayout;
import org.apache.poi.xslf.usermodel.XSLFSlideMaster;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xslf.usermodel.XSLFTextShape;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Decks {

    private Decks() {
    }

    static Object previewTemplate(Store store, Call call) {
        Template template = store.template(Json.str(call.param, "templateId"));
        if (template == null) {
            return Json.map("code", 404, "message", "模板不存在");
        }
        String name = template.fileName.replaceFirst("\\.pptx$", "");
        return Commands.writ(Json.map("id", template.id, "pptName", name, "slides", List.of(List.of(name)),
                "fileUrl", call.serverUrl + "/templates/" + template.id + "/view_" + template.fileName));
    }

    static Object previewWork(Store store, Call call) throws IOException {
        User user = store.user(call);
        Work work = null;
        for (Work each : store.works) {
            if (user != null && each.userId.equals(user.userId) && each.taskId.equals(Json.str(call.param, "taskId"))) {
                work = each;
            }
        }
        return work == null ? Json.map("code", 404, "message", "作品不存在") : Commands.writ(deck(store, call, work));
    }

    static Object render(Store store, Call call) throws IOException {
        User user = store.user(call);
        if (user == null) {
            return Json.map("code", 401, "message", "用户id不存在");
        }
        Map<String, Object> outline = store.outlines.get(Json.str(call.param, "outlineId"));
        if (outline == null) {
            return Json.map("code", 404, "message", "大纲不存在");
        }
        Template template = store.template(Json.str(call.param, "templateId"));
        String custom = store.customTemplates.get(Json.str(call.param, "customTemplateId"));
        if (template == null && custom == null) {
            return Json.map("code", 404, "message", "模板不存在");
        }
        if (user.freePoints < 1) {
            return Json.map("code", 420, "message", "次数已用完");
        }
        Commands.spend(user, 1, "生成PPT");
        Work work = Commands.newWork(store, user, String.valueOf(outline.get("title")));
        work.outlineId = Json.str(call.param, "outlineId");
        if (template != null) {
            Commands.useTemplate(user, template);
            work.templateId = template.id;
            work.labelCode = String.valueOf(template.labelCode);
        } else {
            work.deck = store.getFile(custom.replaceFirst("^https?://[^/]+", ""));
        }
        return Commands.writ(deck(store, call, work));
    }

    private static Map<String, Object> deck(Store store, Call call, Work work) throws IOException {
        return Json.map("id", work.id, "taskId", work.taskId, "pptName", work.pptName, "pptSrc", work.pptSrc,
                "slides", speech(work) ? speechSlides(work.deck) : slides(store, work),
                "fileUrl", call.serverUrl + "/works/" + work.id + ".pptx");
    }

    private static boolean speech(Work work) {
        return !"0".equals(work.remarkStage) && work.deck != null;
    }

    /** The uploaded deck with a speaker note on each slide: that slide's text. */
    static byte[] speechDeck(byte[] upload) throws IOException {
        try (XMLSlideShow ppt = new XMLSlideShow(new ByteArrayInputStream(upload)); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (XSLFSlide slide : ppt.getSlides()) {
                ((XSLFTextShape) ppt.getNotesSlide(slide).getPlaceholder(Placeholder.BODY))
                        .setText(String.join("\n", Conversions.lines(slide)).trim());
            }
            ppt.write(out);
            return out.toByteArray();
        }
    }

    /** A speech work's slides: each slide's text and its note. */
    private static List<Object> speechSlides(byte[] deck) throws IOException {
        List<Object> slides = new ArrayList<>();
        try (XMLSlideShow ppt = new XMLSlideShow(new ByteArrayInputStream(deck))) {
            for (XSLFSlide slide : ppt.getSlides()) {
                slides.add(Json.map("text", Conversions.lines(slide),
                        "notes", ((XSLFTextShape) slide.getNotes().getPlaceholder(Placeholder.BODY)).getText()));
            }
        }
        return slides;
    }

    /** A slide a line list: the work's name, then each chapter of its outline with the points under it. */
    private static List<List<String>> slides(Store store, Work work) {
        List<List<String>> slides = new ArrayList<>();
        slides.add(List.of(work.pptName));
        Map<String, Object> outline = store.outlines.get(work.outlineId);
        for (Map<String, Object> chapter : outline == null ? List.<Map<String, Object>>of() : Texts.children(outline)) {
            List<String> lines = new ArrayList<>();
            lines.add(String.valueOf(chapter.get("title")));
            for (Map<String, Object> point : Texts.children(chapter)) {
                lines.add(String.valueOf(point.get("title")));
            }
            slides.add(lines);
        }
        return slides;
    }

    /** The .pptx of the work named "ID.pptx", or its cover "ID.jpg", once it is ready, else null. */
    static byte[] workFile(Store store, String fileName) throws IOException {
        List<List<String>> slides;
        Work work;
        synchronized (store) {
            work = store.work(fileName.replaceFirst("\\.(pptx|jpg)$", ""));
            if (work == null || Store.status(work) != 1) {
                return null;
            }
            slides = slides(store, work);
        }
        byte[] deck = speech(work) ? work.deck : build(work.deck, slides);
        return fileName.endsWith(".jpg") ? Conversions.jpeg(Conversions.slides(deck).get(0)) : deck;
    }

    /** The slides on the layouts of the base deck (its own slides left out), else of a new deck. */
    private static byte[] build(byte[] base, List<List<String>> slides) throws IOException {
        try (XMLSlideShow ppt = base == null ? new XMLSlideShow() : new XMLSlideShow(new ByteArrayInputStream(base));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            while (!ppt.getSlides().isEmpty()) {
                ppt.removeSlide(0);
            }
            XSLFSlideMaster master = ppt.getSlideMasters().get(0);
            Dimension size = ppt.getPageSize();
            for (List<String> lines : slides) {
                XSLFSlideLayout layout = master.getLayout(ppt.getSlides().isEmpty() ? SlideLayout.TITLE : SlideLayout.TITLE_AND_CONTENT);
                XSLFSlide slide = layout == null ? ppt.createSlide() : ppt.createSlide(layout);
                XSLFTextShape[] holders = slide.getPlaceholders();
                if (holders.length > 1) {
                    holders[0].setText(lines.get(0));
                    holders[1].setText(String.join("\n", lines.subList(1, lines.size())));
                } else {
                    XSLFTextBox box = slide.createTextBox();
                    box.setAnchor(new Rectangle2D.Double(40, 40, size.width - 80, size.height - 80));
                    box.setText(String.join("\n", lines));
                }
            }
            ppt.write(out);
            return out.toByteArray();
        }
    }
}
