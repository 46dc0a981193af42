/*
 * Holds a fixed registry of wheel effects, filled once by the static block through register, and
 * offers weighted random picks, lookup by id and a sound per category. Each effect is one
 * SimpleEffect instance whose anonymous subclass overrides apply, tick or expire as needed. That
 * one instance serves every player, so per-player data goes into the passed WheelState's
 * effectData map under the effect's id. Effects that define expire store what they need in apply,
 * and each expire takes its entry out with remove, while tick reads it with get. The helpers at
 * the bottom build enchanted stacks, tag and clear temporary items, search for safe ground and
 * spawn random class_1588 mobs.
 */
package com.example.wheel;

import com.example.mixin.PlayerInventoryAccessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2626;
import net.minecraft.class_2709;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

/**
 * Non-instantiable holder: the private constructor and static members mean no instance is ever
 * made.
 */
public final class WheelEffects {

    /**
     * Each constant is a number of seconds times 20, so THIRTY_SECONDS is 600 and FIFTEEN_SECONDS
     * is 300; they are used both as durationTicks and as class_1293 lengths.
     */
    public static final int TWO_MINUTES = 20 * 120;
    public static final int ONE_MINUTE = 20 * 60;
    public static final int THIRTY_SECONDS = 20 * 30;
    public static final int TWENTY_SECONDS = 20 * 20;
    public static final int FIFTEEN_SECONDS = 20 * 15;

    /**
     * Boolean key that tempItem writes into a stack's class_9334.field_49628 data and isTempItem
     * reads back; both must use this same string or removeTempItems finds nothing.
     */
    private static final String TEMP_TAG = "wheels_temp_item";
    /**
     * Keeps registration order, which fixes the order randomEffect walks and makes the fallback
     * ALL.get(0) the first registered effect, op_gear.
     */
    private static final List<WheelEffect> ALL = new ArrayList<>();
    /**
     * Backs byId; register writes every effect here too, so a repeated id would leave only the
     * later effect here while ALL kept both.
     */
    private static final Map<String, WheelEffect> BY_ID = new HashMap<>();

    /**
     * These sets only drive soundFor; the ids in each set match the ones registered by the
     * register method of the same category.
     */
    private static final Set<String> POSITIVE = Set.of(
            "op_gear",
            "double_loot",
            "speed_boost",
            "flying_boost",
            "instant_mine",
            "auto_collect",
            "armor_repair",
            "full_heal",
            "totem_save",
            "god_mode",
            "no_fall_damage"
    );

    private static final Set<String> NEGATIVE = Set.of(
            "lose_everything",
            "drop_hotbar",
            "swap_hotbar",
            "tnt_trap",
            "potion_chaos",
            "slippery_hands",
            "invisible_enemies",
            "hot_feet",
            "nightmare_mode"
    );

    private static final Set<String> RANDOM = Set.of(
            "fight_a_mob",
            "switch_tools",
            "blind",
            "reverse_controls",
            "mob_roulette",
            "random_weather",
            "invisible_blocks"
    );

    private static final Set<String> FUNNY = Set.of(
            "dance",
            "jump_challenge",
            "swap_skins",
            "chicken_rain",
            "rainbow_trail",
            "mini_clone",
            "upside_down"
    );

    private static final Set<String> EXTREME = Set.of(
            "spawn_warden",
            "random_biome_teleport",
            "set_fire",
            "creeper_explosion",
            "random_block_replace",
            "tnt_rain",
            "mob_tsunami",
            "meteor_strike"
    );

    // Fill the registry once the collections above are initialized.
    static {
        // The order of these calls sets the order of ALL, and so which roll values map to which
        // effect in randomEffect.
        registerPositive();
        registerNegative();
        registerRandom();
        registerFunny();
        registerExtreme();
    }

    private WheelEffects() {
    }

    /**
     * Read-only view of ALL: callers cannot add or remove, and ALL only changes inside the static
     * block, so the view is stable after class initialization.
     */
    public static List<WheelEffect> all() {
        return Collections.unmodifiableList(ALL);
    }

    /**
     * Plain HashMap.get, so an id that was never registered gives null.
     */
    public static WheelEffect byId(String id) {
        return BY_ID.get(id);
    }

    /**
     * Weighted pick: the weights are summed with each clamped to at least 1, then the roll is
     * walked down the list, subtracting weights until it goes negative. With the weights
     * registered here the total is 174. A roll of 3 stops at op_gear (3 - 4 = -1); a roll of 4
     * leaves 0 after op_gear and stops at double_loot (0 - 6 = -6).
     */
    public static WheelEffect randomEffect(net.minecraft.class_5819 random) {
        int total = 0;
        for (WheelEffect effect : ALL) {
            // A zero or negative weight counts as 1, so no registered effect is unreachable; both
            // loops must use the same clamp or the sum and the walk disagree.
            total += Math.max(1, effect.weight());
        }
        // Math.max keeps the bound at 1 or more; the walk below assumes the roll lies in 0 to
        // total - 1.
        int roll = random.method_43048(Math.max(1, total));
        for (WheelEffect effect : ALL) {
            roll -= Math.max(1, effect.weight());
            if (roll < 0) {
                return effect;
            }
        }
        // Reached only if the roll was not below the total; ALL is never empty once the static
        // block has run.
        return ALL.get(0);
    }

    /**
     * Checks the five sets in a fixed order and returns the sound of the first set that holds the
     * id. A null id throws NullPointerException, since contains on a Set.of set rejects null.
     */
    public static net.minecraft.class_3414 soundFor(String id) {
        if (POSITIVE.contains(id)) {
            return sound("entity.player.levelup");
        }
        if (NEGATIVE.contains(id)) {
            return sound("entity.villager.no");
        }
        if (RANDOM.contains(id)) {
            return sound("block.note_block.pling");
        }
        if (FUNNY.contains(id)) {
            return sound("entity.parrot.imitate.creeper");
        }
        if (EXTREME.contains(id)) {
            return sound("entity.wither.spawn");
        }
        // Fallback for any string outside all five sets.
        return sound("ui.button.click");
    }

    /**
     * Builds an identifier in the "minecraft" namespace from the path and resolves it through
     * class_7923.field_41172.
     */
    private static net.minecraft.class_3414 sound(String path) {
        return net.minecraft.class_7923.field_41172.method_63535(net.minecraft.class_2960.method_60655("minecraft", path));
    }

    /**
     * Adds the effect to both ALL and BY_ID; it is only called from the register methods during
     * class initialization.
     */
    private static void register(WheelEffect effect) {
        ALL.add(effect);
        BY_ID.put(effect.id(), effect);
    }

    /**
     * Registers the eleven ids in POSITIVE; their order here sets their places in ALL.
     */
    private static void registerPositive() {
        // apply saves the contents of six class_1304 slots, then fills them with newly built
        // temp-tagged stacks and also inserts a temp-tagged bow; expire clears the tagged items
        // and puts the saved stacks back.
        register(new SimpleEffect("op_gear", "Get OP Gear", "Temporary maxed armor and tools.", THIRTY_SECONDS, 4) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                WheelState.StoredEquipment stored = new WheelState.StoredEquipment();
                // What gets stored is each slot's method_7972 result, so expire puts back these
                // saved stacks, not whatever the slots hold later.
                stored.mainHand = player.method_6118(class_1304.field_6173).method_7972();
                stored.offHand = player.method_6118(class_1304.field_6171).method_7972();
                stored.head = player.method_6118(class_1304.field_6169).method_7972();
                stored.chest = player.method_6118(class_1304.field_6174).method_7972();
                stored.legs = player.method_6118(class_1304.field_6172).method_7972();
                stored.feet = player.method_6118(class_1304.field_6166).method_7972();
                // Keyed by id(); a second apply before expire replaces this entry, and the first
                // saved set can then no longer be reached.
                state.effectData.put(id(), stored);

                // Every replacement goes through tempItem, so removeTempItems can find it at
                // expire, whether it is still in a slot or lying within 8 blocks.
                player.method_5673(class_1304.field_6169, tempItem(enchantedArmor(world, net.minecraft.class_1802.field_22027)));
                player.method_5673(class_1304.field_6174, tempItem(enchantedArmor(world, net.minecraft.class_1802.field_22028)));
                player.method_5673(class_1304.field_6172, tempItem(enchantedArmor(world, net.minecraft.class_1802.field_22029)));
                player.method_5673(class_1304.field_6166, tempItem(enchantedArmor(world, net.minecraft.class_1802.field_22030)));

                class_1799 sword = new class_1799(net.minecraft.class_1802.field_22022);
                // addEnchant throws if a key is missing from the world's registry, which would
                // stop apply partway, after the armor slots were already filled.
                addEnchant(world, sword, net.minecraft.class_1893.field_9118, 5);
                addEnchant(world, sword, net.minecraft.class_1893.field_9123, 5);
                addEnchant(world, sword, net.minecraft.class_1893.field_9112, 5);
                addEnchant(world, sword, net.minecraft.class_1893.field_9119, 3);
                addEnchant(world, sword, net.minecraft.class_1893.field_9101, 1);
                addEnchant(world, sword, net.minecraft.class_1893.field_9110, 3);
                addEnchant(world, sword, net.minecraft.class_1893.field_9124, 2);
                addEnchant(world, sword, net.minecraft.class_1893.field_9115, 3);
                player.method_5673(class_1304.field_6173, tempItem(sword));

                class_1799 pick = new class_1799(net.minecraft.class_1802.field_22024);
                addEnchant(world, pick, net.minecraft.class_1893.field_9131, 5);
                addEnchant(world, pick, net.minecraft.class_1893.field_9099, 1);
                addEnchant(world, pick, net.minecraft.class_1893.field_9119, 3);
                addEnchant(world, pick, net.minecraft.class_1893.field_9101, 1);
                addEnchant(world, pick, net.minecraft.class_1893.field_9130, 3);
                player.method_5673(class_1304.field_6171, tempItem(pick));

                class_1799 bow = new class_1799(net.minecraft.class_1802.field_8102);
                addEnchant(world, bow, net.minecraft.class_1893.field_9103, 5);
                addEnchant(world, bow, net.minecraft.class_1893.field_9116, 2);
                addEnchant(world, bow, net.minecraft.class_1893.field_9126, 1);
                addEnchant(world, bow, net.minecraft.class_1893.field_9125, 1);
                // The bow is inserted rather than put into a slot, so it ends up wherever
                // method_7394 places it and is found again only by the tag scan; nothing here
                // handles a failed insert.
                player.method_31548().method_7394(tempItem(bow));
            }

            @Override
            public void expire(class_3222 player, WheelState state) {
                // Order matters: because the restore comes after the scan, the restored stacks are
                // never checked for TEMP_TAG.
                removeTempItems(player);
                Object storedObj = state.effectData.remove(id());
                // Without a StoredEquipment (never applied, or already expired) the slots keep
                // whatever is left once the temp items are cleared.
                if (storedObj instanceof WheelState.StoredEquipment stored) {
                    player.method_5673(class_1304.field_6173, stored.mainHand);
                    player.method_5673(class_1304.field_6171, stored.offHand);
                    player.method_5673(class_1304.field_6169, stored.head);
                    player.method_5673(class_1304.field_6174, stored.chest);
                    player.method_5673(class_1304.field_6172, stored.legs);
                    player.method_5673(class_1304.field_6166, stored.feet);
                }
            }
        });

        // On every tick, each untagged, non-empty class_1542 within 6 blocks gets three more
        // entities carrying a method_7972 of its stack at the same spot, so one stack on the
        // ground becomes four.
        register(new SimpleEffect("double_loot", "Double Loot", "All nearby drops are doubled.", THIRTY_SECONDS, 6) {
            @Override
            public void tick(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                // The tag filter keeps entities handled on an earlier tick, originals and extras
                // alike, from being multiplied again; without it the count would grow on every
                // tick.
                List<class_1542> items = world.method_8390(class_1542.class, player.method_5829().method_1014(6.0),
                        entity -> !entity.method_5752().contains("wheels_doubled"));
                for (class_1542 item : items) {
                    net.minecraft.class_1799 stack = item.method_6983();
                    // Empty stacks are tagged but not multiplied, so later scans skip them.
                    if (stack.method_7960()) {
                        item.method_5780("wheels_doubled");
                        continue;
                    }
                    class_1542 extra = new class_1542(world, item.method_23317(), item.method_23318(), item.method_23321(), stack.method_7972());
                    class_1542 extra2 = new class_1542(world, item.method_23317(), item.method_23318(), item.method_23321(), stack.method_7972());
                    class_1542 extra3 = new class_1542(world, item.method_23317(), item.method_23318(), item.method_23321(), stack.method_7972());
                    extra.method_5780("wheels_doubled");
                    extra2.method_5780("wheels_doubled");
                    extra3.method_5780("wheels_doubled");
                    // The original is tagged too, since the next tick's scan would otherwise pick
                    // it up again.
                    item.method_5780("wheels_doubled");
                    world.method_8649(extra);
                    world.method_8649(extra2);
                    world.method_8649(extra3);
                }
            }
        });

        // statusEffect adds one class_1293 lasting the same 600 ticks with amplifier 6; there is
        // no tick or expire step of its own.
        register(statusEffect("speed_boost", "Speed Boost", "Move much faster.", THIRTY_SECONDS, 6,
                net.minecraft.class_1294.field_5904, 6));

        register(new SimpleEffect("flying_boost", "Flying Boost", "Temporary flight.", THIRTY_SECONDS, 3) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                // Saves both ability fields before forcing them true, so expire can put back the
                // saved values.
                WheelState.StoredAbilities stored = new WheelState.StoredAbilities();
                stored.allowFlying = player.method_31549().field_7478;
                stored.flying = player.method_31549().field_7479;
                state.effectData.put(id(), stored);
                player.method_31549().field_7478 = true;
                player.method_31549().field_7479 = true;
                // method_7355 follows each change to the ability fields, both here and in expire.
                player.method_7355();
                // Also adds a 600-tick class_1293 with amplifier 1 and both flags false; expire
                // does not remove it, so it runs its own length.
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5906, THIRTY_SECONDS, 1, false, false));
            }

            @Override
            public void expire(class_3222 player, WheelState state) {
                Object storedObj = state.effectData.remove(id());
                if (storedObj instanceof WheelState.StoredAbilities stored) {
                    player.method_31549().field_7478 = stored.allowFlying;
                    player.method_31549().field_7479 = stored.flying;
                } else {
                    player.method_31549().field_7478 = false;
                    player.method_31549().field_7479 = false;
                }
                player.method_7355();
            }
        });

        register(statusEffect("instant_mine", "Instant Mine", "Break blocks instantly.", THIRTY_SECONDS, 4,
                net.minecraft.class_1294.field_5917, 100));

        // On every tick, each class_1542 within 8 blocks is offered to the inventory, and entities
        // with empty stacks are discarded outright.
        register(new SimpleEffect("auto_collect", "Auto Collect", "Items go straight into inventory.", THIRTY_SECONDS, 5) {
            @Override
            public void tick(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                List<class_1542> items = world.method_8390(class_1542.class, player.method_5829().method_1014(8.0), entity -> true);
                for (class_1542 item : items) {
                    net.minecraft.class_1799 stack = item.method_6983();
                    if (stack.method_7960()) {
                        item.method_31472();
                        continue;
                    }
                    // Insertion shrinks the entity's own stack by what went in; the entity is
                    // discarded only once all of it did, otherwise the rest stays on the ground.
                    if (player.method_31548().method_7394(stack) && stack.method_7960()) {
                        item.method_31472();
                    }
                }
            }
        });

        // Duration 1: all the work happens in apply, and only stacks for which method_7963 holds,
        // in the four listed slots, are touched.
        register(new SimpleEffect("armor_repair", "Armor Repair", "Instantly repairs your armor.", 1, 4) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                for (net.minecraft.class_1304 slot : new net.minecraft.class_1304[]{
                        net.minecraft.class_1304.field_6169,
                        net.minecraft.class_1304.field_6174,
                        net.minecraft.class_1304.field_6172,
                        net.minecraft.class_1304.field_6166
                }) {
                    net.minecraft.class_1799 stack = player.method_6118(slot);
                    if (stack.method_7963()) {
                        // The repair amount is method_7936 with a floor of 1, and the result has a
                        // floor of 0. Example: method_7919 at 30 and method_7936 at 100 give
                        // max(0, -70) = 0; with method_7936 at 0 the repair is 1, so 30 becomes
                        // 29.
                        int repair = Math.max(1, stack.method_7936());
                        stack.method_7974(Math.max(0, stack.method_7919() - repair));
                    }
                }
            }
        });

        register(new SimpleEffect("full_heal", "Full Heal", "Instantly restores hearts + hunger.", 1, 6) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                // Sets method_6033 to the method_6063 value, writes 20 and 20.0f through
                // method_7344, then adds two class_1293 records of 300 and 1200 ticks, both with
                // amplifier 2.
                player.method_6033(player.method_6063());
                player.method_7344().method_7580(20);
                player.method_7344().method_7581(20.0f);
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5924, FIFTEEN_SECONDS, 2));
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5898, ONE_MINUTE, 2));
            }
        });

        register(new SimpleEffect("totem_save", "Totem Save", "Gives you a Totem of Undying.", 1, 4) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                // Two separate inserts, each with a new stack; the boolean results are not
                // checked, so a stack that does not fit is not handled here.
                player.method_31548().method_7394(new class_1799(net.minecraft.class_1802.field_8288));
                player.method_31548().method_7394(new class_1799(net.minecraft.class_1802.field_8288));
            }
        });

        // Its duration of 200 ticks matches the length of the class_1293 added in apply.
        register(new SimpleEffect("god_mode", "God Mode", "No damage taken.", 200, 2) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                WheelState.StoredAbilities stored = new WheelState.StoredAbilities();
                stored.allowFlying = player.method_31549().field_7478;
                stored.flying = player.method_31549().field_7479;
                state.effectData.put(id(), stored);
                // Only field_7480 changes here; the two fields saved just above stay as they were.
                player.method_31549().field_7480 = true;
                player.method_7355();
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5907, 200, 4));
            }

            @Override
            public void expire(class_3222 player, WheelState state) {
                // field_7480 is set false outright, whatever it held before apply, and the saved
                // entry is just removed without being read.
                player.method_31549().field_7480 = false;
                player.method_7355();
                state.effectData.remove(id());
            }
        });

        register(new SimpleEffect("no_fall_damage", "No Fall Damage", "Take zero fall damage.", THIRTY_SECONDS, 5) {
            @Override
            public void tick(class_3222 player, WheelState state) {
                // Runs on every tick: field_6017 goes back to 0.0 and a 20-tick class_1293 is
                // added again, so it keeps being renewed while the effect lasts.
                player.field_6017 = 0.0;
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5906, 20, 1, false, false));
            }
        });
    }

    /**
     * Registers the nine ids in NEGATIVE.
     */
    private static void registerNegative() {
        register(new SimpleEffect("lose_everything", "Lose Everything", "Drop all items.", 1, 2) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                // A single method_7388 call on the inventory; nothing is stored, so there is
                // nothing for expire to undo.
                player.method_31548().method_7388();
            }
        });

        register(new SimpleEffect("drop_hotbar", "Drop My Items", "Throws hotbar items everywhere.", 1, 5) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_5819 random = player.method_59922();
                // Covers slots 0 to 8 only, skipping empty ones.
                for (int i = 0; i < 9; i++) {
                    net.minecraft.class_1799 stack = player.method_31548().method_5438(i);
                    if (stack.method_7960()) {
                        continue;
                    }
                    // The slot is emptied before method_7329 receives the stack, so the item is
                    // not left both in the slot and on the ground.
                    player.method_31548().method_5447(i, net.minecraft.class_1799.field_8037);
                    class_1542 drop = player.method_7329(stack, true, false);
                    if (drop != null) {
                        // Only a non-null result gets a velocity: x and z are method_43058 minus
                        // 0.5 and y is fixed at 0.4, so the drops scatter around the player.
                        drop.method_18800(random.method_43058() - 0.5, 0.4, random.method_43058() - 0.5);
                    }
                }
            }
        });

        register(new SimpleEffect("swap_hotbar", "Swap Inventory", "Inventory gets shuffled.", THIRTY_SECONDS, 6) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                // Saves every slot of the whole inventory, up to method_5439, not just slots 0 to
                // 8, and expire writes all of them back.
                WheelState.StoredHotbar stored = new WheelState.StoredHotbar();
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    stored.stacks.add(player.method_31548().method_5438(i).method_7972());
                }
                state.effectData.put(id(), stored);

                List<Integer> indices = new ArrayList<>();
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    indices.add(i);
                }
                // The shuffle uses a java.util.Random seeded from the player's method_43055, so
                // the new order comes from the player's own random source.
                Collections.shuffle(indices, new Random(player.method_59922().method_43055()));
                // The shuffled list is filled from the unchanged slots before any slot is written;
                // shuffling in place would read slots that had already been overwritten. Example
                // with three slots and indices [2, 0, 1]: slot 0 gets old slot 2, slot 1 gets old
                // slot 0, slot 2 gets old slot 1.
                List<net.minecraft.class_1799> shuffled = new ArrayList<>();
                for (int idx : indices) {
                    shuffled.add(player.method_31548().method_5438(idx).method_7972());
                }
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    player.method_31548().method_5447(i, shuffled.get(i));
                }
            }

            @Override
            public void expire(class_3222 player, WheelState state) {
                // Restores by index, overwriting whatever the slots gained or lost during the
                // effect's 600 ticks.
                Object storedObj = state.effectData.remove(id());
                if (storedObj instanceof WheelState.StoredHotbar stored) {
                    for (int i = 0; i < stored.stacks.size(); i++) {
                        player.method_31548().method_5447(i, stored.stacks.get(i));
                    }
                }
            }
        });

        register(new SimpleEffect("tnt_trap", "TNT Trap", "TNT spawns under you.", 1, 6) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                // The tnt starts at the player's exact position with the player as the last
                // constructor argument; method_6967 gets 100 here, against 30 in tnt_rain.
                net.minecraft.class_1541 tnt = new net.minecraft.class_1541(
                        player.method_51469(),
                        player.method_23317(),
                        player.method_23318(),
                        player.method_23321(),
                        player
                );
                tnt.method_6967(100);
                player.method_51469().method_8649(tnt);
            }
        });

        register(new SimpleEffect("potion_chaos", "Potion Chaos", "Random negative potion.", TWENTY_SECONDS, 6) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                // All three branches give a 1200-tick record, longer than this effect's 400 ticks,
                // so it outlasts the wheel entry; roll 0 uses amplifier 1, roll 1 amplifier 2 and
                // roll 2 amplifier 3.
                int roll = player.method_59922().method_43048(3);
                net.minecraft.class_1293 effect;
                if (roll == 0) {
                    effect = new net.minecraft.class_1293(net.minecraft.class_1294.field_5920, ONE_MINUTE, 1);
                } else if (roll == 1) {
                    effect = new net.minecraft.class_1293(net.minecraft.class_1294.field_5911, ONE_MINUTE, 2);
                } else {
                    effect = new net.minecraft.class_1293(net.minecraft.class_1294.field_5909, ONE_MINUTE, 3);
                }
                player.method_6092(effect);
            }
        });

        // Overrides nothing, so apply, tick and expire are WheelEffect's own defaults.
        register(new SimpleEffect("slippery_hands", "Slippery Hands", "Blocks drop nothing.", THIRTY_SECONDS, 5) {
        });

        register(new SimpleEffect("invisible_enemies", "Invisible Enemies", "Nearby mobs turn invisible.", THIRTY_SECONDS, 4) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                // The TrackedEntities holder goes into effectData before the first scan, so the
                // ids found by apply and by every later tick collect in one place for expire.
                WheelState.TrackedEntities tracked = new WheelState.TrackedEntities();
                state.effectData.put(id(), tracked);
                applyInvisibleEnemies(player, tracked);
            }

            @Override
            public void tick(class_3222 player, WheelState state) {
                // With no holder, apply did not run for this state, and the tick does nothing.
                Object trackedObj = state.effectData.get(id());
                if (trackedObj instanceof WheelState.TrackedEntities tracked) {
                    applyInvisibleEnemies(player, tracked);
                }
            }

            @Override
            public void expire(class_3222 player, WheelState state) {
                Object trackedObj = state.effectData.remove(id());
                if (trackedObj instanceof WheelState.TrackedEntities tracked) {
                    net.minecraft.class_3218 world = player.method_51469();
                    // An id whose lookup gives null or something other than a class_1309 is
                    // skipped, so mobs that are gone are left alone.
                    for (java.util.UUID uuid : tracked.entityIds) {
                        net.minecraft.class_1297 entity = world.method_66347(uuid);
                        if (entity instanceof net.minecraft.class_1309 living) {
                            living.method_5648(false);
                        }
                    }
                }
            }
        });

        register(new SimpleEffect("hot_feet", "Hot Feet", "Standing still burns you.", THIRTY_SECONDS, 5) {
            @Override
            public void tick(class_3222 player, WheelState state) {
                net.minecraft.class_243 velocity = player.method_18798();
                // Only horizontal velocity counts and y is ignored; method_24828 must hold as
                // well, and while both hold method_5639(2.0f) runs on every tick.
                boolean still = Math.abs(velocity.field_1352) < 0.01 && Math.abs(velocity.field_1350) < 0.01;
                if (still && player.method_24828()) {
                    player.method_5639(2.0f);
                }
            }
        });

        register(new SimpleEffect("nightmare_mode", "Nightmare Mode", "More mobs spawn.", THIRTY_SECONDS, 4) {
            // The ticker lives on the one registered instance, so calls made for every player
            // advance the same counter, and it is never reset.
            private int ticker = 0;

            @Override
            public void tick(class_3222 player, WheelState state) {
                // The pre-increment means spawns happen on calls 15, 30, 45 and so on.
                if (++ticker % 15 != 0) {
                    return;
                }
                for (int i = 0; i < 4; i++) {
                    // All four spawns aim at the same block, offset (6, 0, 6) from the player.
                    spawnRandomHostile(player.method_51469(), player.method_24515().method_10069(6, 0, 6));
                }
            }
        });
    }

    /**
     * Registers the seven ids in RANDOM.
     */
    private static void registerRandom() {
        register(new SimpleEffect("fight_a_mob", "Fight a Mob", "Random mob spawns to fight.", 1, 6) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                // Two spawns at opposite diagonal offsets, (2, 0, 2) and (-2, 0, -2).
                spawnRandomHostile(player.method_51469(), player.method_24515().method_10069(2, 0, 2));
                spawnRandomHostile(player.method_51469(), player.method_24515().method_10069(-2, 0, -2));
            }
        });

        register(new SimpleEffect("switch_tools", "Switch Tools", "You can only use an axe.", THIRTY_SECONDS, 6) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                // The stored string is the tool type that tick enforces; only "axe" is ever
                // stored, and isToolType checks that one by tag rather than by name.
                state.effectData.put(id(), "axe");
            }

            @Override
            public void tick(class_3222 player, WheelState state) {
                Object choiceObj = state.effectData.get(id());
                if (!(choiceObj instanceof String choice)) {
                    return;
                }
                // On each tick, a held stack that fails isToolType makes findToolSlot search slots
                // 0 to 8.
                net.minecraft.class_1799 held = player.method_6047();
                if (!isToolType(held, choice)) {
                    // Force the selected hotbar slot onto a matching tool if one exists.
                    int slot = findToolSlot(player, choice);
                    if (slot >= 0) {
                        ((PlayerInventoryAccessor) player.method_31548()).wheels$setSelectedSlot(slot);
                    }
                }
            }
        });

        // statusEffect takes the 400 ticks and amplifier 0 from these arguments.
        register(statusEffect("blind", "Blind", "No vision / HUD.", TWENTY_SECONDS, 5,
                net.minecraft.class_1294.field_5919, 0));

        // Overrides nothing, the same as slippery_hands.
        register(new SimpleEffect("reverse_controls", "Reverse Controls", "Movement is reversed.", THIRTY_SECONDS, 5) {
        });

        register(new SimpleEffect("mob_roulette", "Mob Roulette", "Mobs spawn repeatedly.", THIRTY_SECONDS, 4) {
            // Works the same way as the nightmare_mode counter: every 20th call gives three
            // spawns, at (3, 0, 3), (-3, 0, -3) and (4, 0, -4).
            private int ticker = 0;

            @Override
            public void tick(class_3222 player, WheelState state) {
                if (++ticker % 20 != 0) {
                    return;
                }
                spawnRandomHostile(player.method_51469(), player.method_24515().method_10069(3, 0, 3));
                spawnRandomHostile(player.method_51469(), player.method_24515().method_10069(-3, 0, -3));
                spawnRandomHostile(player.method_51469(), player.method_24515().method_10069(4, 0, -4));
            }
        });

        register(new SimpleEffect("random_weather", "Random Biome Weather", "Weather changes constantly.", THIRTY_SECONDS, 3) {
            private int ticker = 0;

            @Override
            public void tick(class_3222 player, WheelState state) {
                // Every 30th call on the shared ticker passes 0, 100 and two independent
                // method_43056 booleans to method_27910; expire does not restore the earlier
                // values.
                if (++ticker % 30 != 0) {
                    return;
                }
                net.minecraft.class_3218 world = player.method_51469();
                boolean rain = world.method_8409().method_43056();
                boolean thunder = world.method_8409().method_43056();
                world.method_27910(0, 100, rain, thunder);
            }
        });

        register(new SimpleEffect("invisible_blocks", "Invisible Blocks", "Some blocks disappear visually.", THIRTY_SECONDS, 4) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                WheelState.StoredBlocks stored = new WheelState.StoredBlocks();
                net.minecraft.class_5819 random = world.method_8409();
                class_2338 origin = player.method_24515();
                // 140 attempts, with offsets drawn from method_43048(16) - 8, method_43048(8) - 4
                // and method_43048(16) - 8; air and repeated positions are skipped, so fewer than
                // 140 entries may be stored.
                for (int i = 0; i < 140; i++) {
                    class_2338 pos = origin.method_10069(random.method_43048(16) - 8, random.method_43048(8) - 4, random.method_43048(16) - 8);
                    if (world.method_8320(pos).method_26215() || stored.blocks.containsKey(pos)) {
                        continue;
                    }
                    // Only the client sees air; the real block stays in the world.
                    stored.blocks.put(pos, world.method_8320(pos));
                    player.field_13987.method_14364(new class_2626(pos, net.minecraft.class_2246.field_10124.method_9564()));
                }
                // The map is stored after the loop, and tick and expire read it by id.
                state.effectData.put(id(), stored);
            }

            @Override
            public void tick(class_3222 player, WheelState state) {
                Object storedObj = state.effectData.get(id());
                if (!(storedObj instanceof WheelState.StoredBlocks stored)) {
                    return;
                }
                // Uses the world's method_75260 value rather than a ticker, so the resend happens
                // whenever that value is a multiple of 5, at the same moment for every player.
                if (player.method_51469().method_75260() % 5 != 0) {
                    return;
                }
                // The real blocks stay in the world, so the air views are sent again on a schedule
                // instead of only once.
                for (class_2338 pos : stored.blocks.keySet()) {
                    player.field_13987.method_14364(new class_2626(pos, net.minecraft.class_2246.field_10124.method_9564()));
                }
            }

            @Override
            public void expire(class_3222 player, WheelState state) {
                Object storedObj = state.effectData.remove(id());
                if (storedObj instanceof WheelState.StoredBlocks stored) {
                    // The states sent back are the ones captured in apply, not the world's current
                    // ones.
                    for (java.util.Map.Entry<class_2338, net.minecraft.class_2680> entry : stored.blocks.entrySet()) {
                        player.field_13987.method_14364(new class_2626(entry.getKey(), entry.getValue()));
                    }
                }
            }
        });
    }

    /**
     * Registers the seven ids in FUNNY.
     */
    private static void registerFunny() {
        register(new SimpleEffect("dance", "Dance", "Forced spinning.", FIFTEEN_SECONDS, 3) {
        });

        register(new SimpleEffect("jump_challenge", "Jump Challenge", "Can only move by jumping.", THIRTY_SECONDS, 5) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                // Two 600-tick records, with amplifiers 2 and 3.
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5913, THIRTY_SECONDS, 2));
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5909, THIRTY_SECONDS, 3));
            }
        });

        register(new SimpleEffect("swap_skins", "Swap Skins", "Random skin change.", THIRTY_SECONDS, 2) {
            @Override
            public void apply(class_3222 player, WheelState state) {
            }
        });

        register(new SimpleEffect("chicken_rain", "Chicken Rain", "Chickens fall from the sky.", TWENTY_SECONDS, 4) {
            // Every 6th call on the shared ticker, one chicken from method_5883 is placed 12
            // blocks above the player's block, centered with +0.5 on x and z; a null result skips
            // that call.
            private int ticker = 0;

            @Override
            public void tick(class_3222 player, WheelState state) {
                if (++ticker % 6 != 0) {
                    return;
                }
                net.minecraft.class_3218 world = player.method_51469();
                net.minecraft.class_1309 chicken = net.minecraft.class_1299.field_6132.method_5883(world, class_3730.field_16467);
                if (chicken == null) {
                    return;
                }
                class_2338 pos = player.method_24515().method_10069(0, 12, 0);
                chicken.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0f, 0.0f);
                world.method_8649(chicken);
            }
        });

        register(new SimpleEffect("rainbow_trail", "Rainbow Trail", "Leave a colorful trail.", THIRTY_SECONDS, 3) {
            @Override
            public void tick(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                // On every tick, the block under the player's block position, if it is not air,
                // becomes one of the seven states chosen by method_43048(7); expire does not put
                // those blocks back.
                class_2338 below = player.method_24515().method_10074();
                if (!world.method_8320(below).method_26215()) {
                    net.minecraft.class_2680[] colors = new net.minecraft.class_2680[]{
                            net.minecraft.class_2246.field_10314.method_9564(),
                            net.minecraft.class_2246.field_10095.method_9564(),
                            net.minecraft.class_2246.field_10490.method_9564(),
                            net.minecraft.class_2246.field_10028.method_9564(),
                            net.minecraft.class_2246.field_10294.method_9564(),
                            net.minecraft.class_2246.field_10514.method_9564(),
                            net.minecraft.class_2246.field_10259.method_9564()
                    };
                    net.minecraft.class_2680 chosen = colors[world.method_8409().method_43048(colors.length)];
                    world.method_8501(below, chosen);
                }
            }
        });

        register(new SimpleEffect("mini_clone", "Mini Clone", "Tiny clone follows you.", THIRTY_SECONDS, 3) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                // The stand is spawned at +1 on x and z from the player, and its uuid goes into a
                // TrackedEntity so that tick and expire can find it again.
                net.minecraft.class_1531 stand = new net.minecraft.class_1531(world,
                        player.method_23317() + 1.0,
                        player.method_23318(),
                        player.method_23321() + 1.0);
                // Named with the player's method_5477 string, with the three true flags set before
                // it is spawned.
                stand.method_5665(net.minecraft.class_2561.method_43470(player.method_5477().getString()));
                stand.method_6913(true);
                stand.method_5684(true);
                stand.method_5875(true);
                world.method_8649(stand);

                WheelState.TrackedEntity tracked = new WheelState.TrackedEntity();
                tracked.entityId = stand.method_5667();
                state.effectData.put(id(), tracked);
            }

            @Override
            public void tick(class_3222 player, WheelState state) {
                Object trackedObj = state.effectData.get(id());
                if (!(trackedObj instanceof WheelState.TrackedEntity tracked)) {
                    return;
                }
                // If the lookup gives null (the stand is gone) the tick does nothing, and the
                // stand is not spawned again.
                net.minecraft.class_1297 entity = player.method_51469().method_66347(tracked.entityId);
                if (entity == null) {
                    return;
                }
                // Moves the stand to the same +1, +1 offset on every tick, keeping its own
                // method_36454 and method_36455 values.
                entity.method_48105(player.method_51469(),
                        player.method_23317() + 1.0,
                        player.method_23318(),
                        player.method_23321() + 1.0,
                        EnumSet.noneOf(class_2709.class),
                        entity.method_36454(),
                        entity.method_36455(),
                        false);
            }

            @Override
            public void expire(class_3222 player, WheelState state) {
                Object trackedObj = state.effectData.remove(id());
                if (trackedObj instanceof WheelState.TrackedEntity tracked) {
                    // The stand is discarded only if it can still be found.
                    net.minecraft.class_1297 entity = player.method_51469().method_66347(tracked.entityId);
                    if (entity != null) {
                        entity.method_31472();
                    }
                }
            }
        });

        register(new SimpleEffect("upside_down", "Upside Down", "Screen flips upside down.", TWENTY_SECONDS, 4) {
        });
    }

    /**
     * Registers the eight ids in EXTREME.
     */
    private static void registerExtreme() {
        // Weight 1, the lowest in the registry.
        register(new SimpleEffect("spawn_warden", "Spawn Warden", "Warden spawns nearby.", 1, 1) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                for (int i = 0; i < 2; i++) {
                    net.minecraft.class_7260 warden = net.minecraft.class_1299.field_38095.method_5883(world, class_3730.field_16467);
                    if (warden == null) {
                        continue;
                    }
                    // i = 0 gives offset (6, 0, 6) and i = 1 gives (9, 0, 4).
                    class_2338 pos = player.method_24515().method_10069(6 + i * 3, 0, 6 - i * 2);
                    warden.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0f, 0.0f);
                    world.method_8649(warden);
                }
            }
        });

        register(new SimpleEffect("random_biome_teleport", "Random Biome Teleport", "Teleports to a dangerous biome.", 1, 3) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                net.minecraft.class_5819 random = world.method_8409();
                // Target x and z each move by method_43048(4000) - 2000, so from -2000 to 1999
                // away from the player, at the method_8615 height.
                class_2338 pos = class_2338.method_49637(
                        player.method_23317() + random.method_43048(4000) - 2000.0,
                        world.method_8615(),
                        player.method_23321() + random.method_43048(4000) - 2000.0
                );
                // Tries up to 40 random columns within 128 blocks of that point.
                class_2338 safe = findSafePosition(world, pos, 128);
                if (safe == null) {
                    // Fall back to the world spawn when no safe spot was found.
                    class_2338 spawn = world.method_74854().method_74897();
                    teleport(player, world, spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
                    return;
                }
                teleport(player, world, safe.method_10263() + 0.5, safe.method_10264(), safe.method_10260() + 0.5);
            }
        });

        register(new SimpleEffect("set_fire", "Set Everything on Fire", "Lightning and fire everywhere.", THIRTY_SECONDS, 4) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                class_2338 base = player.method_24515();
                // 24 strikes at x and z offsets from method_43048(18) - 9, so -9 to 8, all at the
                // player's own block height.
                for (int i = 0; i < 24; i++) {
                    class_2338 strike = base.method_10069(world.method_8409().method_43048(18) - 9, 0, world.method_8409().method_43048(18) - 9);
                    net.minecraft.class_1538 bolt = net.minecraft.class_1299.field_6112.method_5883(world, class_3730.field_16467);
                    if (bolt != null) {
                        bolt.method_24203(strike.method_10263() + 0.5, strike.method_10264(), strike.method_10260() + 0.5);
                        world.method_8649(bolt);
                    }
                    // Fire goes one block above the strike point if that block is air, even when
                    // no bolt was created.
                    class_2338 firePos = strike.method_10084();
                    if (world.method_8320(firePos).method_26215()) {
                        world.method_8501(firePos, net.minecraft.class_2246.field_10036.method_9564());
                    }
                }
            }
        });

        register(new SimpleEffect("creeper_explosion", "Creeper Explosion", "Creepers spawn nearby.", 1, 6) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                // 8 + method_43048(8) gives 8 to 15 creepers, each at an x and z offset from -3 to
                // 2; a null from method_5883 skips one without a retry.
                int count = 8 + world.method_8409().method_43048(8);
                for (int i = 0; i < count; i++) {
                    net.minecraft.class_1548 creeper = net.minecraft.class_1299.field_6046.method_5883(world, class_3730.field_16467);
                    if (creeper == null) {
                        continue;
                    }
                    class_2338 pos = player.method_24515().method_10069(world.method_8409().method_43048(6) - 3, 0, world.method_8409().method_43048(6) - 3);
                    creeper.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0f, 0.0f);
                    world.method_8649(creeper);
                }
            }
        });

        register(new SimpleEffect("random_block_replace", "Random Block Replacement", "Blocks turn into lava/TNT.", THIRTY_SECONDS, 3) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                // 70 attempts at x and z offsets from -6 to 5 and y offsets from -3 to 2; air is
                // skipped, so fewer than 70 blocks may change, and a position drawn twice can
                // change twice. No expire restores them.
                for (int i = 0; i < 70; i++) {
                    class_2338 pos = player.method_24515().method_10069(world.method_8409().method_43048(12) - 6, world.method_8409().method_43048(6) - 3, world.method_8409().method_43048(12) - 6);
                    if (world.method_8320(pos).method_26215()) {
                        continue;
                    }
                    net.minecraft.class_2680[] options = new net.minecraft.class_2680[]{
                            net.minecraft.class_2246.field_10375.method_9564(),
                            net.minecraft.class_2246.field_10164.method_9564(),
                            net.minecraft.class_2246.field_10540.method_9564()
                    };
                    world.method_8501(pos, options[world.method_8409().method_43048(options.length)]);
                }
            }
        });

        register(new SimpleEffect("tnt_rain", "TNT Rain", "TNT falls from the sky.", TWENTY_SECONDS, 3) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                // 32 tnt at x and z offsets from -6 to 5 and 18 to 23 blocks above the player,
                // with 30 passed to method_6967.
                for (int i = 0; i < 32; i++) {
                    net.minecraft.class_1541 tnt = new net.minecraft.class_1541(
                            world,
                            player.method_23317() + world.method_8409().method_43048(12) - 6.0,
                            player.method_23318() + 18.0 + world.method_8409().method_43048(6),
                            player.method_23321() + world.method_8409().method_43048(12) - 6.0,
                            player
                    );
                    tnt.method_6967(30);
                    world.method_8649(tnt);
                }
            }
        });

        register(new SimpleEffect("mob_tsunami", "Mob Tsunami", "Wave of mobs rushes you.", TWENTY_SECONDS, 3) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                // i runs from -5 to 5, which is 11 columns, each with three rows at z -8, -10 and
                // -12, for 33 spawnRandomHostile calls; any of them may still spawn nothing.
                for (int i = -5; i <= 5; i++) {
                    spawnRandomHostile(world, player.method_24515().method_10069(i, 0, -8));
                    spawnRandomHostile(world, player.method_24515().method_10069(i, 0, -10));
                    spawnRandomHostile(world, player.method_24515().method_10069(i, 0, -12));
                }
            }
        });

        register(new SimpleEffect("meteor_strike", "Meteor Strike", "Fireballs hit around you.", TWENTY_SECONDS, 2) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                net.minecraft.class_3218 world = player.method_51469();
                // 22 class_1674 objects, each built with a class_243 of (0, -1, 0) and 1, then
                // moved to x and z offsets from -6 to 5, 25 to 30 blocks above the player.
                for (int i = 0; i < 22; i++) {
                    net.minecraft.class_1674 fireball = new net.minecraft.class_1674(world, player, new net.minecraft.class_243(0.0, -1.0, 0.0), 1);
                    fireball.method_5808(
                            player.method_23317() + world.method_8409().method_43048(12) - 6.0,
                            player.method_23318() + 25.0 + world.method_8409().method_43048(6),
                            player.method_23321() + world.method_8409().method_43048(12) - 6.0,
                            0.0f,
                            0.0f
                    );
                    world.method_8649(fireball);
                }
            }
        });
    }

    /**
     * Builds an effect whose apply adds one class_1293 made from the captured effect, the wheel
     * entry's own durationTicks and the amplifier; tick and expire stay at their defaults.
     */
    private static WheelEffect statusEffect(String id, String name, String description, int durationTicks, int weight,
                                            net.minecraft.class_6880<net.minecraft.class_1291> effect, int amplifier) {
        return new SimpleEffect(id, name, description, durationTicks, weight) {
            @Override
            public void apply(class_3222 player, WheelState state) {
                player.method_6092(new net.minecraft.class_1293(effect, durationTicks, amplifier));
            }
        };
    }

    /**
     * Each armor piece gets the same three enchantments, at levels 4, 3 and 1.
     */
    private static net.minecraft.class_1799 enchantedArmor(net.minecraft.class_3218 world, net.minecraft.class_1792 armor) {
        net.minecraft.class_1799 stack = new net.minecraft.class_1799(armor);
        addEnchant(world, stack, net.minecraft.class_1893.field_9111, 4);
        addEnchant(world, stack, net.minecraft.class_1893.field_9119, 3);
        addEnchant(world, stack, net.minecraft.class_1893.field_9101, 1);
        return stack;
    }

    /**
     * Resolves the key through enchantmentEntry on every call, so a key missing from the world
     * throws here.
     */
    private static void addEnchant(net.minecraft.class_3218 world, net.minecraft.class_1799 stack,
                                   net.minecraft.class_5321<net.minecraft.class_1887> enchantment, int level) {
        stack.method_7978(enchantmentEntry(world, enchantment), level);
    }

    // Marks the stack in its custom data so it can be removed again when the effect ends.
    private static net.minecraft.class_1799 tempItem(net.minecraft.class_1799 stack) {
        // Keeps any existing custom data and adds the tag to it, then writes the result back with
        // method_57379, so the change reaches the stack whether or not method_57461 returns a
        // separate tag; the same stack object is returned.
        net.minecraft.class_2487 tag = new net.minecraft.class_2487();
        net.minecraft.class_9279 existing = stack.method_58694(net.minecraft.class_9334.field_49628);
        if (existing != null) {
            tag = existing.method_57461();
        }
        tag.method_10556(TEMP_TAG, true);
        stack.method_57379(net.minecraft.class_9334.field_49628, net.minecraft.class_9279.method_57456(tag));
        return stack;
    }

    /**
     * Works in two passes: each inventory slot holding a tagged stack is emptied, then tagged
     * class_1542 entities within 8 blocks of the player are discarded. Tagged items farther away
     * are not reached.
     */
    private static void removeTempItems(class_3222 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            net.minecraft.class_1799 stack = player.method_31548().method_5438(i);
            if (isTempItem(stack)) {
                player.method_31548().method_5447(i, net.minecraft.class_1799.field_8037);
            }
        }
        for (class_1542 item : player.method_51469().method_8390(class_1542.class, player.method_5829().method_1014(8.0),
                entity -> isTempItem(entity.method_6983()))) {
            item.method_31472();
        }
    }

    /**
     * A null stack, a stack with no custom data and one without a TEMP_TAG entry all count as not
     * temporary; method_10577 gives an Optional, so a missing key falls back to false.
     */
    private static boolean isTempItem(net.minecraft.class_1799 stack) {
        if (stack == null) {
            return false;
        }
        net.minecraft.class_9279 data = stack.method_58694(net.minecraft.class_9334.field_49628);
        if (data == null) {
            return false;
        }
        return data.method_57461().method_10577(TEMP_TAG).orElse(false);
    }

    /**
     * Looks the key up by its identifier in the world's class_7924.field_41265 registry;
     * orElseThrow raises NoSuchElementException when it is not there.
     */
    private static net.minecraft.class_6880<net.minecraft.class_1887> enchantmentEntry(
            net.minecraft.class_3218 world,
            net.minecraft.class_5321<net.minecraft.class_1887> key) {
        return world.method_30349()
                .method_30530(net.minecraft.class_7924.field_41265)
                .method_10223(key.method_29177())
                .orElseThrow();
    }

    /**
     * Null and empty stacks never match. "axe" is checked through the class_3489.field_42612 tag;
     * any other type is a substring test on method_7876, so it matches every key that contains it.
     */
    private static boolean isToolType(net.minecraft.class_1799 stack, String type) {
        if (stack == null || stack.method_7960()) {
            return false;
        }
        if ("axe".equals(type)) {
            return stack.method_31573(net.minecraft.class_3489.field_42612);
        }
        String key = stack.method_7909().method_7876();
        return key != null && key.contains(type);
    }

    private static int findToolSlot(class_3222 player, String type) {
        // The first matching hotbar slot (0 to 8, the only ones that can be selected) in index
        // order wins; -1 means no match, and the caller then leaves the selection alone.
        for (int i = 0; i < 9; i++) {
            net.minecraft.class_1799 stack = player.method_31548().method_5438(i);
            if (isToolType(stack, type)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Passes the player's own method_36454 and method_36455 values and an empty class_2709 set.
     */
    private static void teleport(class_3222 player, net.minecraft.class_3218 world, double x, double y, double z) {
        player.method_48105(world, x, y, z, EnumSet.noneOf(class_2709.class), player.method_36454(), player.method_36455(), false);
    }

    // Tries random columns around the origin for a solid floor with two free blocks above it.
    private static class_2338 findSafePosition(net.minecraft.class_3218 world, class_2338 origin, int radius) {
        // 40 attempts, with dx and dz from method_43048(radius * 2 + 1) - radius, so -128 to 128
        // when the radius is 128; gives null once all of them fail.
        net.minecraft.class_5819 random = world.method_8409();
        for (int i = 0; i < 40; i++) {
            int dx = random.method_43048(radius * 2 + 1) - radius;
            int dz = random.method_43048(radius * 2 + 1) - radius;
            class_2338 pos = origin.method_10069(dx, 0, dz);
            // The height comes from class_2902.class_2903.field_13203 at that column, so the
            // origin's own y plays no part.
            class_2338 top = world.method_8598(net.minecraft.class_2902.class_2903.field_13203, pos);
            net.minecraft.class_2680 below = world.method_8320(top.method_10074());
            // A column is rejected if the block below is air or if the block at top or the one
            // above it is not air; the first column that passes all three checks wins.
            if (below.method_26215() || !world.method_8320(top).method_26215() || !world.method_8320(top.method_10084()).method_26215()) {
                continue;
            }
            return top;
        }
        return null;
    }

    private static void spawnRandomHostile(net.minecraft.class_3218 world, class_2338 pos) {
        // Nine types; method_43048(9) picks one per call, and the array is rebuilt on each call.
        net.minecraft.class_1299<? extends net.minecraft.class_1588>[] types = new net.minecraft.class_1299[]{
                net.minecraft.class_1299.field_6051,
                net.minecraft.class_1299.field_6137,
                net.minecraft.class_1299.field_6046,
                net.minecraft.class_1299.field_6079,
                net.minecraft.class_1299.field_6071,
                net.minecraft.class_1299.field_6091,
                net.minecraft.class_1299.field_6099,
                net.minecraft.class_1299.field_6117,
                net.minecraft.class_1299.field_6105
        };
        net.minecraft.class_1299<? extends net.minecraft.class_1588> type = types[world.method_8409().method_43048(types.length)];
        net.minecraft.class_1588 mob = type.method_5883(world, class_3730.field_16467);
        // When method_5883 gives null the spawn is skipped, not retried.
        if (mob == null) {
            return;
        }
        // Placed at the block's x and z center and at its exact y, with 0.0f for both rotation
        // arguments.
        mob.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0f, 0.0f);
        world.method_8649(mob);
    }

    private static void applyInvisibleEnemies(class_3222 player, WheelState.TrackedEntities tracked) {
        net.minecraft.class_3218 world = player.method_51469();
        // Every class_1588 within 24 blocks is handled on each call, including mobs handled
        // before, so their 40-tick record keeps being renewed while the effect ticks.
        java.util.List<net.minecraft.class_1309> mobs = world.method_8390(net.minecraft.class_1309.class,
                player.method_5829().method_1014(24.0), entity -> entity instanceof net.minecraft.class_1588);
        for (net.minecraft.class_1309 mob : mobs) {
            mob.method_5648(true);
            mob.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5905, 40, 0, false, false));
            // The filter above already requires class_1588, so every mob in the list reaches
            // method_5980(player).
            if (mob instanceof net.minecraft.class_1588 hostile) {
                hostile.method_5980(player);
            }
            // Ids are collected on every call, so expire can also reach mobs that were found after
            // apply.
            tracked.entityIds.add(mob.method_5667());
        }
    }

    /**
     * Immutable holder for the five values; apply, tick and expire come from WheelEffect's
     * defaults unless an anonymous subclass overrides them. A duration of 1 marks the one-shot
     * effects, whose work all happens in apply.
     */
    private static class SimpleEffect implements WheelEffect {
        private final String id;
        private final String name;
        private final String description;
        private final int duration;
        private final int weight;

        SimpleEffect(String id, String name, String description, int duration, int weight) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.duration = duration;
            this.weight = weight;
        }

        @Override
        public String id() {
            return id;
        }

        @Override
        public String displayName() {
            return name;
        }

        @Override
        public int durationTicks() {
            return duration;
        }

        @Override
        public String description() {
            return description;
        }

        @Override
        public int weight() {
            return weight;
        }
    }
}
