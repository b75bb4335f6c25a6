/*
 * Builds one instance of each listed Transition subclass and runs it through createProgram and
 * then applyUniforms at progress 0.5. It asserts that each one ends with a filter program that is
 * not 0. The plain Application in @Config means Robolectric starts the app without its own
 * Application subclass.
 */
package app.transition;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import transition.FlipTransition;
import transition.RadialTransition;
import transition.RollTransition;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransitionProgramTest {
    @Test
    public void everyTransitionCreatesItsProgramAndAppliesItsUniforms() {
        Transition[] transitions = {
                new RippleTransition(), new CrossTransition(), new SimpleTransition(),
                new BasicTransition(), new WavesTransition(), new BlindsTransition(),
                new ColorStepTransition(), new PowerTransition(), new FadeTransition(),
                new CircleTransition(), new BulgeTransition(), new DirectionTransition(),
                new DirectionSmoothTransition(), new DripTransition(), new CubeTransition(),
                new RotateScaleTransition(), new WindowTransition(), new GlitchTransition(),
                new ZoomBlurTransition(), new PageCurlTransition(), new SwirlTransition(),
                new HexagonTransition(), new SlideTransition(), new BlurTransition(),
                new FlipTransition(), new RollTransition(), new RadialTransition(),
                new PlainTransition(), new GrainTransition(), new SpeedTransition(),
                new SquaresTransition(), new DotsTransition(), new PixelTransition(),
                new AmplitudeSpeedTransition(), new SpiralTransition(), new ZoomTransition(),
                new SquaresDirectionTransition(), new SizeTransition()};
        for (Transition transition : transitions) {
            // The shown subclasses assign filter only here, so this must come before applyUniforms
            // and the program check.
            transition.createProgram();
            // Midway progress gives the uniforms a value inside the transition's range.
            transition.progress = 0.5f;
            transition.applyUniforms();
            // mName is the failure message, so a failing assertion names the transition that
            // broke.
            assertNotEquals(transition.mName, 0, transition.filter.program);
        }
    }
}
