package com.game.xiangzilidebaowu;

import android.content.Context;
import android.widget.Toast;

import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.ZwoptexManager;

/**
 * 公用层: the base of the screens. Sizes are laid out for 480x800 and scaled by fw and fh; the
 * of_create_* builders place a node centred in a rectangle of its parent.
 */
public class PubLayer extends Layer {
	GameManager g;
	WYSize ws;
	float fw, fh;

	public PubLayer(GameManager g) {
		this.g = g;
		ws = Director.getInstance().getWindowSize();
		fw = ws.width / 480f;
		fh = ws.height / 800f;
	}

	float DP(float v) {
		return v * fw;
	}

	float getWHRatio() {
		return ws.width / ws.height;
	}

	public Sprite of_create_label_sprite(WYRect r, Texture2D tex) {
		return of_create_label_sprite(this, r, tex, 0);
	}

	public Sprite of_create_label_sprite(WYRect r, Texture2D tex, int z) {
		return of_create_label_sprite(this, r, tex, z);
	}

	public Sprite of_create_label_sprite(Node parent, WYRect r, Texture2D tex) {
		return of_create_label_sprite(parent, r, tex, 0);
	}

	Sprite of_create_label_sprite(Node parent, WYRect r, Texture2D tex, int z) {
		Sprite s = Sprite.make(tex);
		s.setContentSize(r.size.width, r.size.height);
		s.setPosition(r.midX(), r.midY());
		s.setAutoFit(true);
		parent.addChild(s, z);
		return s;
	}

	public Button of_create_button(WYRect r, Texture2D tex, TargetSelector selector) {
		return of_create_button(this, r, tex, selector);
	}

	public Button of_create_button(Node parent, WYRect r, Texture2D tex, TargetSelector selector) {
		Sprite normal = Sprite.make(tex);
		normal.setContentSize(r.size.width, r.size.height);
		Button b = Button.make(normal, null, null, null, selector);
		b.setPosition(r.midX(), r.midY());
		parent.addChild(b);
		return b;
	}

	public Label of_create_label(Node parent, WYRect r, float fontSize, String text) {
		Label l = Label.make(text);
		l.setFontSize(fontSize);
		l.setPosition(r.midX(), r.midY());
		parent.addChild(l);
		return l;
	}

	public AtlasLabel of_create_atlasLabel(Node parent, WYRect r, String text, Texture2D tex, CharMap map) {
		return of_create_atlasLabel(parent, r, text, tex, map, 0);
	}

	public AtlasLabel of_create_atlasLabel(Node parent, WYRect r, String text, Texture2D tex, CharMap map, int z) {
		AtlasLabel a = AtlasLabel.make(text, tex, map);
		a.setPosition(r.midX(), r.midY());
		parent.addChild(a, z);
		return a;
	}

	/**
	 * 星星烟花: count star emitters spread across the upper screen.
	 */
	public void of_play_particle_starlight(int count) {
		for (int i = 1; i <= count; i++) {
			ParticleSystem p = ParticleFlower.make();
			p.setPosition(ws.width * i / (count + 1), ws.height * 0.75f);
			addChild(p, 3);
		}
	}

	/**
	 * The animation of the frames format(0) to format(count - 1) of the registered frame sheets.
	 */
	public Animation getAnimforFrame(int count, String format, float delay) {
		Animation a = Animation.make(0);
		for (int i = 0; i < count; i++) {
			a.addFrame(delay, ZwoptexManager.getSpriteFrame(String.format(format, i)));
		}
		return a;
	}

	public void showToast(Context context, int resId, Object... args) {
		Toast.makeText(context, context.getString(resId, args), Toast.LENGTH_SHORT).show();
	}

	/**
	 * 点击效果: the node grows and shrinks back.
	 */
	public void buttonDownImitate(Node node) {
		IntervalAction grow = ScaleBy.make(0.1f, 1.2f);
		node.runAction(Sequence.make(grow, grow.reverse()));
	}

	public Sprite showBuyDialog() {
		return buyDialog(PubTextureManager.dialog_bg, 350);
	}

	public Sprite showBuyDialog_life_bak() {
		return buyDialog(PubTextureManager.fee_life_bg, 400);
	}

	public Sprite showBuyDialog_life_bak_ten() {
		return buyDialog(PubTextureManager.fee_life_bg, 620);
	}

	public Sprite showBuyDialog_magic_bak() {
		return buyDialog(PubTextureManager.fee_magic_bg, 400);
	}

	/**
	 * A 430-wide purchase panel of the given height, centred over the screen.
	 */
	Sprite buyDialog(String bg, float height) {
		WYRect r = WYRect.make((ws.width - 430 * fw) / 2, (ws.height - height * fw) / 2, 430 * fw, height * fw);
		return of_create_label_sprite(r, PubTexture2D.make(bg), 10);
	}

	/**
	 * 切换界面, loading each screen's textures first: 1 stage map from the main menu, 2 game page
	 * from the stage map, 3 stage map from the game page, 4 main menu from the stage map, 5 help
	 * from the main menu, 6 leaves the help, 7 help before a first game, 8 game page from that help.
	 */
	public void toLayer(float f, int x) {
		PubTextureManager t = PubTextureManager.get();
		Director d = Director.getInstance();
		switch (x) {
		case 1:
			t.loadStage();
			((GameMain) this).toMode(f);
			break;
		case 2:
			t.loadGame();
			d.replaceScene(scene(new GameView(g)));
			break;
		case 3:
			t.unLoadGame();
			d.replaceScene(scene(new GameStage(g)));
			break;
		case 4:
			t.unLoadStage();
			d.popScene();
			break;
		case 5:
			t.loadHelp();
			d.pushScene(scene(new GameHelp(g, true)));
			break;
		case 6:
			t.unLoadHelp();
			if (((GameHelp) this).isMain) {
				d.popScene();
			} else {
				d.replaceScene(scene(new GameStage(g)));
			}
			break;
		case 7:
			t.loadHelp();
			d.replaceScene(scene(new GameHelp(g, false)));
			break;
		case 8:
			t.unLoadHelp();
			t.loadGame();
			d.replaceScene(scene(new GameView(g)));
			break;
		}
	}

	static Scene scene(Node layer) {
		Scene s = Scene.make();
		s.autoRelease(true);
		s.addChild(layer);
		return s;
	}
}
