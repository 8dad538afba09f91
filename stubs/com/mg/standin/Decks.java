// Part of the stand-in server for the app maker's servers: the decks the H5 PPT page shows (see
// PptPage). The page sends the blobs the app gives it: previewTemplate 15059 (a template's deck),
// pptRecordJson 15061 (a work's deck) and pptTaskStream 15053, which renders the outline with the
// template into a new work (one point, as the other generations). A work's deck file
// (/works/ID.pptx) is built with Apache POI from its outline once the work is ready.
package com.mg.standin;

import com.mg.standin.StandInServer.Call;
import com.mg.standin.Store.Template;
import com.mg.standin.Store.User;
import com.mg.standin.Store.Work;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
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

    static Object previewWork(Store store, Call call) {
        User user = store.user(call);
        Work work = null;
        for (Work each : store.works) {
            if (user != null && each.userId.equals(user.userId) && each.taskId.equals(Json.str(call.param, "taskId"))) {
                work = each;
            }
        }
        return work == null ? Json.map("code", 404, "message", "作品不存在") : Commands.writ(deck(store, call, work));
    }

    static Object render(Store store, Call call) {
        User user = store.user(call);
        if (user == null) {
            return Json.map("code", 401, "message", "用户id不存在");
        }
        Map<String, Object> outline = store.outlines.get(Json.str(call.param, "outlineId"));
        if (outline == null) {
            return Json.map("code", 404, "message", "大纲不存在");
        }
        Template template = store.template(Json.str(call.param, "templateId"));
        if (template == null && !store.customTemplates.containsKey(Json.str(call.param, "customTemplateId"))) {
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
        }
        return Commands.writ(deck(store, call, work));
    }

    private static Map<String, Object> deck(Store store, Call call, Work work) {
        return Json.map("id", work.id, "taskId", work.taskId, "pptName", work.pptName, "pptSrc", work.pptSrc,
                "slides", slides(store, work), "fileUrl", call.serverUrl + "/works/" + work.id + ".pptx");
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

    /** The .pptx of the work named "ID.pptx" once it is ready, else null. */
    static byte[] workFile(Store store, String fileName) throws IOException {
        List<List<String>> slides;
        synchronized (store) {
            Work work = store.work(fileName.replaceFirst("\\.pptx$", ""));
            if (work == null || Store.status(work) != 1) {
                return null;
            }
            slides = slides(store, work);
        }
        try (XMLSlideShow ppt = new XMLSlideShow(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Dimension size = ppt.getPageSize();
            for (List<String> lines : slides) {
                XSLFTextBox box = ppt.createSlide().createTextBox();
                box.setAnchor(new Rectangle2D.Double(40, 40, size.width - 80, size.height - 80));
                box.setText(String.join("\n", lines));
            }
            ppt.write(out);
            return out.toByteArray();
        }
    }
}
