// Stand-in for Minecraft's ServerPlayer: the server side of the one player, who tracks and interacts with entities.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
    /** As in single player, the client's own player joins the client level at the same time. */
    public ServerPlayer(ServerLevel level) {
        super(level);
        Minecraft.m_91087_().f_91074_ = new Player(Minecraft.m_91087_().f_91073_);
    }

    /** The client gets its own copy of the entity, under the same id, before the event is posted. */
    public void startTracking(Entity entity) {
        Level clientLevel = Minecraft.m_91087_().f_91073_;
        Entity copy;
        try {
            copy = entity.getClass().getConstructor(Level.class).newInstance(clientLevel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        copy.setId(entity.m_19879_());
        copy.setPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        copy.m_6593_(entity.m_7770_());
        clientLevel.addFreshEntity(copy);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(this, entity));
    }

    /** Returns whether the interaction was canceled. */
    public boolean interactOn(Entity target, InteractionHand hand) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
    }
}
