/*
 * Paints one frame of a foul diagram from the current values of the captured animation holders.
 * Layout comes from the scope's width and height, then the elements follow in a fixed order: a
 * striped court, an optional zone highlight, a full-width flash, the court markings, either a ball
 * in flight or a resting ball, a spark burst, a foul card and two team dots. Later elements
 * therefore sit over earlier ones. Every animated value is read on each invoke, and none is cached
 * in the painter.
 */
package app.court.ui;

import app.model.PlayEvent;
import app.model.ShotZone;
import app.theme.CourtColors;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/** Canvas draw lambda for the foul diagram: court, zone highlight, ball arc, sparks and foul card. */
public final class FoulDiagramPainter implements kotlin.jvm.functions.Function1 {
   /**
    * Picks the horizontal span of the highlight through the switch below, and chooses between
    * softTint and oppZoneTint.
    */
   public final ShotZone $zone;
   /**
    * Only tested against null; when it is null, no zone highlight is drawn.
    */
   public final SimTickState $marker;
   public final s.c_2 $flashAlpha;
   /**
    * Also colours the pulse rings around the resting ball, not only the flash.
    */
   public final long $flashColor;
   public final s.c_2 $arcProgress;
   public final s.c_2 $ballX;
   public final s.c_2 $ballDeltaX;
   /**
    * Chooses where the arc lands and where the sparks start. When true, these use spotInL and the
    * sparks use homeAccent; otherwise they use spotInR and awayAccent.
    */
   public final boolean $isHome;
   public final s.c_2 $ballScale;
   public final s.c_2 $ringProgress;
   public final s.c_2 $sparkPopProgress;
   /**
    * Iterated as a List of Spark; an element of any other type fails with ClassCastException in
    * the spark loop.
    */
   public final List $sparkPop;
   public final s.c_2 $bodyAlpha;
   public final s.c_2 $bodyOffsetX;
   public final s.c_2 $bodyOffsetY;
   public final PlayEvent $foulType;
   /**
    * markerAlpha and bounce are Compose State read through getValue, unlike the s.c_2 fields.
    */
   public final androidx.compose.runtime.State $markerAlpha;
   public final androidx.compose.runtime.State $bounce;

   public FoulDiagramPainter(ShotZone zone, SimTickState marker, s.c_2 flashAlpha, long flashColor, s.c_2 arcProgress, s.c_2 ballX, s.c_2 ballDeltaX, boolean isHome, s.c_2 ballScale, s.c_2 ringProgress, s.c_2 sparkPopProgress, List sparkPop, s.c_2 bodyAlpha, s.c_2 bodyOffsetX, s.c_2 bodyOffsetY, PlayEvent foulType, androidx.compose.runtime.State markerAlpha, androidx.compose.runtime.State bounce) {
      this.$zone = zone;
      this.$marker = marker;
      this.$flashAlpha = flashAlpha;
      this.$flashColor = flashColor;
      this.$arcProgress = arcProgress;
      this.$ballX = ballX;
      this.$ballDeltaX = ballDeltaX;
      this.$isHome = isHome;
      this.$ballScale = ballScale;
      this.$ringProgress = ringProgress;
      this.$sparkPopProgress = sparkPopProgress;
      this.$sparkPop = sparkPop;
      this.$bodyAlpha = bodyAlpha;
      this.$bodyOffsetX = bodyOffsetX;
      this.$bodyOffsetY = bodyOffsetY;
      this.$foulType = foulType;
      this.$markerAlpha = markerAlpha;
      this.$bounce = bounce;
   }

   public final Object invoke(Object drawScope) {
      k0.d_2 scope = (k0.d_2)drawScope;
      float width = r.I_2.a(scope, "$this$Canvas");
      float height = h0.f_2.b(scope.d());
      // Example with height 500: top 40, bottom 410, courtHeight 370 and midY 225. The gap below
      // bottom holds the team dots placed under the court.
      float top = height * 0.08F;
      float bottom = height * 0.82F;
      float courtHeight = bottom - top;
      float midY = top + courtHeight * 0.5F;
      int stripes = 9;
      // Nine stripes of width/9 alternate between courtLight at even i and courtDark passed
      // through Color.b with 0.5 at odd i. With width 900, each stripe is 100 wide and stripe 4
      // starts at x 400.
      float stripeWidth = width / (float) stripes;

      for (int i = 0; i < stripes; i++) {
         k0.d_2.i0(scope, (i % 2 == 0) ? CourtColors.courtLight : androidx.compose.ui.graphics.Color.b(0.5F, CourtColors.courtDark),
            p3.n0.k((float) i * stripeWidth, top),
            M5.l_2.o(stripeWidth, courtHeight),
            null, 120);
      }

      float startX;
      float endX;
      // The five zone cases give overlapping spans: for width 900, case 2 covers 45 to 450 and
      // case 4 covers 450 to 855. Any ordinal the map does not send to 1 to 5 throws
      // NoWhenBranchMatchedException, so a new ShotZone constant needs a case here.
      switch (ShotZoneSwitchMap.$SwitchMap$app$model$ShotZone[this.$zone.ordinal()]) {
         case 1:
            startX = 0.0F;
            endX = width * 0.2F;
            break;
         case 2:
            startX = width * 0.05F;
            endX = width * 0.5F;
            break;
         case 3:
            startX = width * 0.35F;
            endX = width * 0.65F;
            break;
         case 4:
            startX = width * 0.5F;
            endX = width * 0.95F;
            break;
         case 5:
            startX = width * 0.8F;
            endX = width;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // highlight of the zone the marker stands in
      if (this.$marker != null) {
         // Only OPP_HALF and OPP_PAINT use oppZoneTint; every other zone gets softTint.
         long tint = (this.$zone != ShotZone.OPP_HALF && this.$zone != ShotZone.OPP_PAINT)
            ? CourtScoreView.softTint : CourtScoreView.oppZoneTint;
         float baseAlpha = androidx.compose.ui.graphics.Color.d(tint);
         // The value given to Color.b is markerAlpha times baseAlpha, so markerAlpha 0 gives 0 and
         // 1 leaves baseAlpha unchanged.
         k0.d_2.i0(scope, androidx.compose.ui.graphics.Color.b(((Number) this.$markerAlpha.getValue()).floatValue() * baseAlpha, tint),
            p3.n0.k(startX, top),
            M5.l_2.o(endX - startX, courtHeight),
            null, 120);
      }

      float flash = ((Number) this.$flashAlpha.d()).floatValue();
      long flashColor = this.$flashColor;
      // Skipped when the flash value is 0 or below, so an idle flash adds no layer.
      if (flash > 0.0F) {
         k0.d_2.i0(scope,
            androidx.compose.ui.graphics.Color.b(((Number) this.$flashAlpha.d()).floatValue(), flashColor),
            p3.n0.k(0.0F, top),
            M5.l_2.o(width, courtHeight),
            null, 120);
      }

      long court = androidx.compose.ui.graphics.Color.b(0.7F, CourtColors.highlight);
      // Shared by the court outline, centre shape, boxes and arcs below; the spots get their own
      // instances built with 1.5F.
      k0.h_2 frame = new k0.h_2(2.0F, 0.0F, 0, 0, null, 30);
      k0.d_2.i0(scope, court,
         p3.n0.k(0.0F, top),
         M5.l_2.o(width, courtHeight),
         frame, 104);

      float centerY = midY;
      // The centre line runs at x = width/2 from top to bottom, followed by a shape of size
      // courtHeight·0.28 around the court centre.
      k0.d_2.J(scope, court,
         p3.n0.k(width / 2.0F, top),
         p3.n0.k(width / 2.0F, bottom),
         1.5F, 0, 496);
      k0.d_2.W(scope, court,
         courtHeight * 0.28F,
         p3.n0.k(width / 2.0F, centerY),
         frame, 104);

      // All sizes are proportional. With width 900 and courtHeight 370 they come to boxW 135, boxH
      // 125.8, halfQ 18, spread 22.2 and spotInL 40.5. boxY centres the box vertically on midY2.
      float boxW = width * 0.15F;
      float boxH = courtHeight * 0.34F;
      float halfQ = width * 0.02F;
      float spread = courtHeight * 0.06F;
      float midY2 = centerY;
      float boxY = midY2 - boxH / 2.0F;
      float spotInL = width * 0.045F;
      k0.d_2.i0(scope, court, p3.n0.k(0.0F, boxY),
         M5.l_2.o(boxW, boxH), frame, 104);
      k0.d_2.W(scope, court, boxH / 2.0F,
         p3.n0.k(boxW, midY2), frame, 104);
      k0.d_2.J(scope, court,
         p3.n0.k(halfQ, midY2 - spread),
         p3.n0.k(halfQ, spread + midY2),
         3.0F, 0, 496);

      k0.d_2.W(scope, court,
         width * 0.012F,
         p3.n0.k(spotInL, midY2),
         new k0.h_2(1.5F, 0.0F, 0, 0, null, 30), 104);
      // arcR is 0.46 of courtHeight, and the square of side 2·arcR is centred on the spot. The
      // right side's 110 is 180 minus the left side's 70, so its pair is the left pair turned by
      // 180.
      float arcR = courtHeight * 0.46F;
      scope.S(court, -70.0F, 140.0F,
         p3.n0.k(spotInL - arcR, midY2 - arcR),
         M5.l_2.o(arcR * 2, arcR * 2),
         frame);

      // The right-hand markings repeat the left with x replaced by width - x. For width 900 this
      // gives rightBoxX 765 and spotInR 859.5.
      float rightBoxX = width - boxW;
      k0.d_2.i0(scope, court, p3.n0.k(rightBoxX, boxY),
         M5.l_2.o(boxW, boxH), frame, 104);
      k0.d_2.W(scope, court, boxH / 2.0F,
         p3.n0.k(rightBoxX, midY2), frame, 104);
      k0.d_2.J(scope, court,
         p3.n0.k(width - halfQ, midY2 - spread),
         p3.n0.k(width - halfQ, spread + midY2),
         3.0F, 0, 496);

      float spotInR = width - spotInL;
      k0.d_2.W(scope, court,
         width * 0.012F,
         p3.n0.k(spotInR, midY2),
         new k0.h_2(1.5F, 0.0F, 0, 0, null, 30), 104);
      scope.S(court, 110.0F, 140.0F,
         p3.n0.k(spotInR - arcR, midY2 - arcR),
         M5.l_2.o(arcR * 2, arcR * 2),
         frame);

      // ball flying along a quadratic Bezier arc with a fading trail
      float arc = ((Number) this.$arcProgress.d()).floatValue();
      boolean isHome = this.$isHome;
      // The path starts at peakX, which is p3.n0.t over $ballDeltaX + $ballX with bounds 0 and 1,
      // times width. It ends at the landing spot, both at midY2. The control point lies halfway
      // between them in x and 0.55·courtHeight from midY2 in y.
      if (arc > 0.0F) {
         float ballPos = ((Number) this.$ballX.d()).floatValue();
         float peakX = p3.n0.t(((Number) this.$ballDeltaX.d()).floatValue() + ballPos, 0.0F, 1.0F) * width;
         float endX2 = isHome ? spotInL : spotInR;
         float ctrlY = midY2 - courtHeight * 0.55F;
         float midX = (peakX + endX2) / 2.0F;
         // The trail covers at most the last 0.35 of the parameter behind the head. For example,
         // arc 0.5 gives t0 0.15, while arc 0.2 gives t0 0, so the trail begins at the origin.
         float t0 = arc - 0.35F;
         if (t0 < 0.0F) {
            t0 = 0.0F;
         }
         int segmentCount = 12;

         // Each of the 12 segments joins the curve points at u and v, consecutive twelfths of the
         // range t0 to arc, using the quadratic Bezier weights (1-t)², 2(1-t)t and t². With arc
         // 0.5, segment 0 covers 0.15 to about 0.179.
         for (int i = 0; i < segmentCount; i++) {
            float range = arc - t0;
            float s0 = (float) i / (float) segmentCount;
            float u = range * (float) i / (float) segmentCount + t0;
            float v = range * (float) (i + 1) / (float) segmentCount + t0;
            float ou = 1.0F - u;
            float ovv = 1.0F - v;
            float w0 = ou * ou;
            float w1 = 2 * ou * u;
            float w2 = u * u;
            float v0 = ovv * ovv;
            float v1 = 2 * ovv * v;
            float v2 = v * v;
            float lineX0 = w2 * endX2 + (w1 * midX + w0 * peakX);
            float lineY0 = w2 * midY2 + (w1 * ctrlY + w0 * midY2);
            float lineX1 = v2 * endX2 + (v1 * midX + v0 * peakX);
            float lineY1 = v2 * midY2 + (v1 * ctrlY + v0 * midY2);
            // alpha falls from 1 to 0.5 as arc goes from 0 to 1, and s0 = i/12 scales it per
            // segment, so segment 0 gets 0. At arc 0.5, segment 11 passes 0.75·11/12 ≈ 0.69 to
            // p3.n0.t with bounds 0 and 0.6.
            float alpha = 1.0F - arc * 0.5F;
            float trailAlpha = p3.n0.t(alpha * s0, 0.0F, 0.6F);
            k0.d_2.J(scope, androidx.compose.ui.graphics.Color.b(trailAlpha, CourtColors.ink),
               p3.n0.k(lineX0, lineY0),
               p3.n0.k(lineX1, lineY1),
               3.0F, 1, 480);
         }

         // The head uses the same weights at t = arc, so it sits at the end of the last trail
         // segment. At arc 1, bu is 0 and the head lands exactly on (endX2, midY2).
         float bu = 1.0F - arc;
         float bu0 = bu * bu;
         float bu1 = 2 * bu * arc;
         float bu2 = arc * arc;
         float headX = bu2 * endX2 + (bu1 * midX + bu0 * peakX);
         float headY = bu2 * midY2 + (bu1 * ctrlY + bu0 * midY2);
         k0.d_2.W(scope, CourtColors.ink, scope.A(5.5F),
            p3.n0.k(headX, headY), null, 120);
      }

      // resting ball with optional pulse rings
      if (arc == 0.0F) {
         // The resting ball is handled only when arc is exactly 0, so any positive arc hides it.
         float bounce = ((Number) this.$bounce.getValue()).floatValue();
         // The lift is scope.A(3) times bounce, subtracted from midY2 to give anchorY.
         float liftPx = scope.A(3.0F) * bounce;
         float ballPos = ((Number) this.$ballX.d()).floatValue();
         float anchorX = p3.n0.t(((Number) this.$ballDeltaX.d()).floatValue() + ballPos, 0.0F, 1.0F) * width;
         float anchorY = midY2 - liftPx;
         float dotPx = scope.A(6);
         // Radius scales with $ballScale; a scale of 0 gives radius 0, but the rings below still
         // grow outward from it.
         float dotR = ((Number) this.$ballScale.d()).floatValue() * dotPx;

         // The first ring's radius grows by scope.A(34)·progress beyond dotR, and its colour
         // factor is 0.9·(1 - progress).
         if (((Number) this.$ringProgress.d()).floatValue() > 0.0F) {
            float ti = ((Number) this.$ringProgress.d()).floatValue();
            float ringOuter = scope.A(34) * ti + dotR;
            k0.d_2.W(scope,
               androidx.compose.ui.graphics.Color.b(p3.n0.t(1.0F - ((Number) this.$ringProgress.d()).floatValue(), 0.0F, 1.0F) * 0.9F, flashColor),
               ringOuter,
               p3.n0.k(anchorX, anchorY),
               new k0.h_2(scope.A(3.0F), 0.0F, 0, 0, null, 30), 104);

            // The second ring waits until progress passes 0.25, then maps the rest onto 0 to 1.
            // Progress 0.625 gives ti2 0.5, progress 1 gives 1, and 0.25 or below gives 0, which
            // skips this ring.
            float t2 = ((Number) this.$ringProgress.d()).floatValue() - 0.25F;
            float t2n = t2 < 0.0F ? 0.0F : t2;
            float ti2 = t2n / 0.75F;
            if (ti2 > 0.0F) {
               float ring2 = scope.A(34) * ti2 + dotR;
               k0.d_2.W(scope,
                  androidx.compose.ui.graphics.Color.b(p3.n0.t(1.0F - ti2, 0.0F, 1.0F) * 0.6F, flashColor),
                  ring2,
                  p3.n0.k(anchorX, anchorY),
                  new k0.h_2(scope.A(2.0F), 0.0F, 0, 0, null, 30), 104);
            }
         }

         k0.d_2.W(scope, CourtColors.ink, dotR,
            p3.n0.k(anchorX, anchorY), null, 120);
         // A smaller circle of radius 0.65·dotR, shifted by 1.5 in x and 0.75·dotR in y, in
         // courtLight with 0.35.
         k0.d_2.W(scope,
            androidx.compose.ui.graphics.Color.b(0.35F, CourtColors.courtLight),
            dotR * 0.65F,
            p3.n0.k(anchorX + 1.5F, dotR * 0.75F + anchorY),
            null, 120);
      }

      if (((Number) this.$sparkPopProgress.d()).floatValue() > 0.0F) {
         float progress = ((Number) this.$sparkPopProgress.d()).floatValue();
         // Sparks start at the same spot the arc lands on for this isHome value, with a y base
         // offset by -0.32·courtHeight from midY2.
         float baseX = !isHome ? spotInR : spotInL;
         long sparkColor = isHome ? CourtColors.homeAccent : CourtColors.awayAccent;
         float sparkReach = width * 0.09F;

         for (Spark spark : (List<Spark>) this.$sparkPop) {
            double angleRad = Math.toRadians((double)spark.angle);
            // Each spark moves out along its angle by length·width·0.09·progress; for example,
            // width 900, length 1 and progress 0.5 give a reach of 40.5. The term
            // scope.A(14)·progress² is then added to y, and at progress 1 it is four times its
            // value at 0.5.
            float reach = spark.length * sparkReach * progress;
            double cos = Math.cos(angleRad);
            double reachD = reach;
            float localBaseY = midY2 - courtHeight * 0.32F + (float)(Math.sin(angleRad) * reachD);
            float y = scope.A(14) * (progress * progress) + localBaseY;
            // The colour value is 1 - progress, so it reaches 0 as progress reaches 1.
            k0.d_2.W(scope,
               androidx.compose.ui.graphics.Color.b(p3.n0.t(1.0F - progress, 0.0F, 1.0F), sparkColor),
               scope.A(spark.sizeDp),
               p3.n0.k((float)(cos * reachD) + baseX, y),
               null, 120);
         }
      }

      // foul card next to the ball
      if (((Number) this.$bodyAlpha.d()).floatValue() > 0.0F) {
         // The card is centred at the ball's x plus $bodyOffsetX and at midY2 plus $bodyOffsetY,
         // both passed through scope.A. It therefore follows the resting ball position, not the
         // arc head.
         float ballPos = ((Number) this.$ballX.d()).floatValue();
         float bodyX = p3.n0.t(((Number) this.$ballDeltaX.d()).floatValue() + ballPos, 0.0F, 1.0F) * width;
         float cx = scope.A(((Number) this.$bodyOffsetX.d()).floatValue()) + bodyX;
         float cy = scope.A(((Number) this.$bodyOffsetY.d()).floatValue()) + midY2;
         float bw = scope.A(16);
         float bh = scope.A(16);
         // Only FLAGRANT_FOUL gets homeAccent; every other foulType, including null, uses
         // foulDefault.
         long bodyColor = (this.$foulType == PlayEvent.FLAGRANT_FOUL)
            ? CourtColors.homeAccent : CourtColors.foulDefault;
         long body = androidx.compose.ui.graphics.Color.b(((Number) this.$bodyAlpha.d()).floatValue(), bodyColor);
         float corner = scope.A(3);
         k0.d_2.G(scope, body,
            p3.n0.k(cx - bw / 2.0F, cy - bh / 2.0F),
            M5.l_2.o(bw, bh),
            a3.b_2.c(corner, corner), null, 240);
         long stripe = CourtColors.highlight;
         // The stripe and dot use highlight with the same $bodyAlpha as the card, so all three
         // fade together.
         k0.d_2.J(scope, androidx.compose.ui.graphics.Color.b(((Number) this.$bodyAlpha.d()).floatValue(), stripe),
            p3.n0.k(cx, cy - bh * 0.25F),
            p3.n0.k(cx, bh * 0.05F + cy),
            2.0F, 1, 480);
         k0.d_2.W(scope, androidx.compose.ui.graphics.Color.b(((Number) this.$bodyAlpha.d()).floatValue(), stripe),
            scope.A((float)1.3),
            p3.n0.k(cx, bh * 0.28F + cy),
            null, 120);
      }

      // Two dots sit below the court at bottom + scope.A(6): awayAccent at the left spot and
      // homeAccent at the right, whatever $isHome is.
      float labelY = scope.A(6) + bottom;
      k0.d_2.W(scope, CourtColors.awayAccent,
         scope.A(3.0F), p3.n0.k(spotInL, labelY), null, 120);
      k0.d_2.W(scope, CourtColors.homeAccent,
         scope.A(3.0F),
         p3.n0.k(spotInR, labelY),
         null, 120);
      return kotlin.Unit.INSTANCE;
   }
}
