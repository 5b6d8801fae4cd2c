// Example: starts SelsaNia as Fabric would, then plays the game's part.
import java.nio.file.*;
import net.fabricmc.loader.impl.Knot;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.render.GuiRenderer;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import org.lwjgl.glfw.GLFW;

/**
 * Plays the game's part by hand: a B press, clicks on the config screen, then frames of three
 * screen kinds.
 */
public class SelsaNiaExample {
    static final Minecraft mc = Minecraft.getInstance();

    public static void main(String[] args) throws Exception {
        // Must run first, since only classes loaded after the Mixin transformer is installed are
        // woven.
        Knot.launch();
        KeyMapping.click(GLFW.GLFW_KEY_B);
        // The tick passes the queued B press to the end-of-tick listeners.
        mc.tick();
        Screen config = mc.screen;
        System.out.println("B pressed: " + config.getClass().getSimpleName());
        ((CycleButton) config.renderables.get(3)).onPress();
        ((AbstractSliderButton) config.renderables.get(5)).setValue(0.8);
        ((Button) config.renderables.get(6)).onPress();
        System.out.println("Inventories toggled, radius 8, Done: " + Files.readString(Path.of("config/bcm.json")));
        // The game's own value, printed after each frame to show it is back.
        mc.options.menuBackgroundBlurriness().set(3);
        frames(new PauseScreen());
        frames(new InventoryScreen());
        frames(new ChatScreen());
    }

    static class InventoryScreen extends AbstractContainerScreen<Object> {}

    static void frames(Screen screen) throws InterruptedException {
        mc.setScreen(screen);
        // Sleeping after each frame spreads the four frames over about 300 ms of any animation.
        for (int i = 0; i < 4; i++, Thread.sleep(100)) {
            // Taken before rendering, so the print can tell whether this frame added a blur pass.
            int passes = mc.gameRenderer.blurPasses;
            GuiRenderer gui = new GuiRenderer();
            gui.render(null);
            System.out.printf("%s: blurriness %d, blur pass %b, then %d%n", screen.getClass().getSimpleName(),
                    gui.menuBlurriness, mc.gameRenderer.blurPasses > passes, mc.options.getMenuBackgroundBlurriness());
        }
    }
}
