/*
 * Holds the game's shared images, region lists and font as public static fields that other classes
 * read directly. Game.createScreen fills them at startup. It looks up each field's name in the
 * texture atlas, with every '_' turned into '.'. TextureRegion fields take a single region and
 * List fields take every region under that name. A field whose entry the atlas lacks keeps its
 * previous value, which starts as null.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.TextureRegion;

import java.util.List;

public class Assets {
    /**
     * Raw List filled by findRegions("num"), so it holds every atlas region named "num".
     */
    public static List num;
    /**
     * The reflection loop skips this field because its type is neither TextureRegion nor List;
     * createScreen loads it directly from the font files instead.
     */
    public static BitmapFont font;
    /**
     * Resolved from the atlas entry "score.lose"; renaming the field changes which region is
     * looked up.
     */
    public static TextureRegion score_lose;
    public static TextureRegion item_time_1;
    public static TextureRegion item_time_2;
    public static TextureRegion item_bomb_score_1;
    public static TextureRegion item_bomb_score_2;
    public static TextureRegion item_bomb_bugs_1;
    public static TextureRegion item_bomb_bugs_2;
    public static TextureRegion item_slow_1;
    public static TextureRegion item_slow_2;
    public static TextureRegion item_double_1;
    public static TextureRegion item_double_2;
    public static TextureRegion btn_retry_up;
    public static TextureRegion btn_retry_down;
    public static TextureRegion btn_paused;
    public static TextureRegion title_over;
    public static TextureRegion title_paused;
    public static TextureRegion btn_skip_up;
    public static TextureRegion btn_skip_down;
    public static TextureRegion fish_yellow_1;
    public static TextureRegion fish_yellow_2;
    public static TextureRegion fish_red_1;
    public static TextureRegion fish_red_2;
    public static TextureRegion fish_blue_1;
    public static TextureRegion fish_blue_2;
    public static TextureRegion light;
    public static TextureRegion btn_play_up;
    public static TextureRegion btn_play_down;
    public static TextureRegion btn_menu_up;
    public static TextureRegion btn_menu_down;
    public static TextureRegion btn_resume_up;
    public static TextureRegion btn_resume_down;
    public static TextureRegion bomb;
    public static TextureRegion menu_title;
    public static TextureRegion dialog;
    public static TextureRegion btn_feedback_up;
    public static TextureRegion btn_feedback_down;
    public static TextureRegion btn_back_up;
    public static TextureRegion btn_back_down;
    public static TextureRegion label;
    public static TextureRegion time_bonus;
    public static TextureRegion freeze_bg;
    public static TextureRegion time_freeze;
    public static TextureRegion score_double_1;
    public static TextureRegion score_double_2;
    /**
     * Like num, a List filled by findRegions, here with the name "score".
     */
    public static List score;
    public static TextureRegion mode_title;
    public static TextureRegion mode_arcade;
    public static TextureRegion mode_happy;
    public static TextureRegion mode_adventure;
    public static TextureRegion game_background;
    public static TextureRegion btn_openfeint;
    public static TextureRegion mode_happy_pointer;
    public static TextureRegion title_congradulation;
    public static TextureRegion title_completed;
    public static TextureRegion level;
    public static TextureRegion title_newbest;
    public static TextureRegion dead_yellow;
    public static TextureRegion dead_red;
    public static TextureRegion dead_green;
    public static TextureRegion btn_yes_up;
    public static TextureRegion btn_yes_down;
    public static TextureRegion btn_no_up;
    public static TextureRegion btn_no_down;
    public static TextureRegion title_timeup;
    public static TextureRegion help_background;
    public static TextureRegion btn_help_up;
    public static TextureRegion btn_help_down;
    public static TextureRegion btn_more_up;
    public static TextureRegion btn_more_down;
    /**
     * Looked up as "item.bomb.dead.1"; each _1/_2 pair below maps to two separately named atlas
     * regions.
     */
    public static TextureRegion item_bomb_dead_1;
    public static TextureRegion item_bomb_dead_2;
    public static TextureRegion title_feedback;
    public static TextureRegion btn_fb_post;
    public static TextureRegion white;
    public static TextureRegion btn_next_up;
    public static TextureRegion btn_next_down;
    public static TextureRegion btn_sound_on;
    public static TextureRegion btn_sound_off;
}
