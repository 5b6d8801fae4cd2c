package com.selsania;

import static org.junit.jupiter.api.Assertions.*;

import com.selsania.config.*;
import java.nio.file.*;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.render.GuiRenderer;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import org.junit.jupiter.api.*;

/** No GuiRenderer field: JUnit would load it unwoven. */
class SelsaNiaTest {
    static final Minecraft mc = Minecraft.getInstance();
    /**
     * Taken per test, since JUnit builds a new instance for each one, so it follows the object
     * that load() may have swapped in.
     */
    final BlurConfig cfg = BlurConfig.get();

    @BeforeAll
    static void launch() throws Exception {
        Files.deleteIfExists(Path.of("config/bcm.json"));
        Knot.launch();
        // The game's own value, which frames show when the mod leaves blur alone.
        mc.options.menuBackgroundBlurriness().set(3);
    }

    @Test
    void bOpensConfigScreenOnlyWhenNoScreenIsOpen() {
        mc.setScreen(null);
        Screen opened = pressB();
        assertInstanceOf(BlurConfigScreen.class, opened);
        assertSame(opened, pressB());
    }

    @Test
    void configScreenEditsAndSaves() throws Exception {
        cfg.enabled = cfg.animate = cfg.blurPauseScreen = cfg.blurInventoryScreens = cfg.blurChatScreen = true;
        mc.setScreen(new BlurConfigScreen(null));
        var widgets = mc.screen.renderables;
        // All five toggles start true, so one press on each turns every flag false.
        for (int i = 0; i < 5; i++) ((CycleButton) widgets.get(i)).onPress();
        ((AbstractSliderButton) widgets.get(5)).setValue(0.34);
        ((Button) widgets.get(6)).onPress();
        assertNull(mc.screen);
        // Changes memory only: load() then giving 3 proves the slider value 0.34 was saved as
        // radius 3.
        cfg.blurRadius = 9;
        BlurConfig.load();
        var loaded = BlurConfig.get();
        assertFalse(loaded.enabled || loaded.animate || loaded.blurPauseScreen || loaded.blurInventoryScreens || loaded.blurChatScreen);
        assertEquals(3, loaded.blurRadius);
        // An open brace fails to parse and keeps the old instance; a lone space parses to null and
        // gives defaults.
        for (String bad : new String[] {"{", " "}) {
            Files.writeString(Path.of("config/bcm.json"), bad);
            BlurConfig.load();
            assertNotNull(BlurConfig.get());
        }
    }

    @Test
    void framesBlurConfiguredScreensThenRestoreTheOption() {
        cfg.enabled = cfg.blurPauseScreen = cfg.blurInventoryScreens = cfg.blurChatScreen = true;
        cfg.animate = false;
        cfg.blurRadius = 12;
        assertFrame(new ChatScreen(), 10, 1);
        assertFrame(new AbstractContainerScreen<>() {}, 10, 1);
        assertFrame(new PauseScreen(), 10, 0);
        cfg.blurRadius = -2;
        assertFrame(new ChatScreen(), 3, 0);
        cfg.blurRadius = 7;
        cfg.blurChatScreen = false;
        assertFrame(new ChatScreen(), 3, 0);
        cfg.enabled = false;
        mc.options.menuBackgroundBlurriness().set(4);
        assertFrame(new PauseScreen(), 4, 0);
    }

    @Test
    void animationRisesToTheRadius() throws Exception {
        cfg.enabled = cfg.animate = cfg.blurChatScreen = true;
        cfg.blurRadius = 10;
        cfg.animationDurationMs = 200;
        assertTrue(frame(new ChatScreen()) < 10);
        Thread.sleep(250);
        assertEquals(10, frame(mc.screen));
    }

    static Screen pressB() {
        // The char 'B' is 66, the same code as GLFW_KEY_B.
        KeyMapping.click('B');
        mc.tick();
        return mc.screen;
    }

    static int frame(Screen screen) {
        if (mc.screen != screen) mc.setScreen(screen);
        int own = mc.options.getMenuBackgroundBlurriness();
        GuiRenderer gui = new GuiRenderer();
        gui.render(null);
        assertEquals(own, mc.options.getMenuBackgroundBlurriness());
        return gui.menuBlurriness;
    }

    static void assertFrame(Screen screen, int blurriness, int blurPasses) {
        int before = mc.gameRenderer.blurPasses;
        assertEquals(blurriness, frame(screen));
        assertEquals(blurPasses, mc.gameRenderer.blurPasses - before);
    }
}
